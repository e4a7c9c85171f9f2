/*
 * Carries one mohurtham row, made of a serial number and eleven text fields, and makes it
 * Parcelable so it can pass between Android components in an Intent or a Bundle. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The no-argument constructor leaves every field null or zero, to be
 * filled through the setters or the public fields.
 */
package com.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class MohurthamMessage implements Parcelable {


    public int sno;
    public String month ;
    public String day ;
    public String weekday ;
    public String tamil_month;
    public String tamil_date ;
    public String thiti ;
    public String nachithram ;
    public String yogam ;
    public String laknam ;
    public String nalla_neram ;
    public String valpirai ;



    public MohurthamMessage(){

    }
    /**
     * The reads must mirror writeToParcel exactly: one int, then eleven strings in the same
     * sequence. Reordering or adding a field on only one side shifts every later value into the
     * wrong field.
     */
    public MohurthamMessage(Parcel in){
        sno =in.readInt() ;
        month = in.readString() ;
        day = in.readString() ;
        weekday = in.readString() ;
        tamil_month = in.readString() ;
        tamil_date = in.readString() ;
        thiti = in.readString() ;
        nachithram = in.readString() ;
        yogam = in.readString() ;
        laknam = in.readString() ;
        nalla_neram = in.readString() ;
        valpirai = in.readString() ;
    }

    public String getValpirai() {
        return valpirai;
    }

    public void setValpirai(String valpirai) {
        this.valpirai = valpirai;
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels the object, and
     * reading fails without it.
     */
    public static final Creator<MohurthamMessage> CREATOR = new Creator<MohurthamMessage>() {

        @Override
        public MohurthamMessage createFromParcel(Parcel source) {

            return new MohurthamMessage(source);
        }

        // newArray lets the framework build typed arrays, for example when a MohurthamMessage[] is
        // read back from a Parcel.
        @Override
        public MohurthamMessage[] newArray(int size) {
            return new MohurthamMessage[size];
        }

    };

    /**
     * Zero means the parcel carries no file descriptors, which holds because only an int and
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. writeString accepts null, and readString in the constructor returns null
     * for it, so unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel out,int flags) {
        out.writeInt(sno);
        out.writeString(month);
        out.writeString(day) ;
        out.writeString(weekday) ;
        out.writeString(tamil_month) ;
        out.writeString(tamil_date);
        out.writeString(thiti);
        out.writeString(nachithram);
        out.writeString(yogam);
        out.writeString(laknam);
        out.writeString(nalla_neram );
        out.writeString(valpirai );
    }



    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getTamil_month() {
        return tamil_month;
    }

    public void setTamil_month(String tamil_month) {
        this.tamil_month = tamil_month;
    }

    public String getTamil_date() {
        return tamil_date;
    }

    public void setTamil_date(String tamil_date) {
        this.tamil_date = tamil_date;
    }

    public String getThiti() {
        return thiti;
    }

    public void setThiti(String thiti) {
        this.thiti = thiti;
    }

    public String getNachithram() {
        return nachithram;
    }

    public void setNachithram(String nachithram) {
        this.nachithram = nachithram;
    }

    public String getYogam() {
        return yogam;
    }

    public void setYogam(String yogam) {
        this.yogam = yogam;
    }

    public String getLaknam() {
        return laknam;
    }

    public void setLaknam(String laknam) {
        this.laknam = laknam;
    }

    public String getNalla_neram() {
        return nalla_neram;
    }

    public void setNalla_neram(String nalla_neram) {
        this.nalla_neram = nalla_neram;
    }



}
