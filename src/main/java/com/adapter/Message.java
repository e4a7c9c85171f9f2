/*
 * Holds one record as a plain Serializable bean: a question and answer pair, plus a match row made
 * of a serial number, two star names, an integer star value and a set of porutham text fields.
 * Every field is public and also has a getter and setter, so code can read or write either way and
 * both reach the same state. Nothing here checks or computes a value, so any field may be null, or
 * zero for the ints, until it is set.
 */
package com.adapter;

import java.io.Serializable;

/**
 * Being Serializable lets an instance travel whole, for example as an Intent extra or in a Bundle,
 * as long as every field stays a String or a primitive.
 */
public class Message implements Serializable {

    /**
     * questions and answer form a pair of their own and do not depend on the porutham fields
     * below; the same object can hold either kind of data.
     */
    public String questions;
    public String answer;

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
    /**
     * sno is the row's serial number; MessagesAdapter sorts its thirumanam and porutham queries by
     * a column of the same name in ascending order.
     */
    public int sno;
    public String boy_natchathiram;
    public String girl_natchathiram;
    /**
     * star is the only int among the match fields; MessagesAdapter sorts the column of that name
     * with CAST (star AS INTEGER), so it is treated as a number there too.
     */
    public int star;
    public String porutham;
    public String thina_porutham;
    public String gana_porutham;
    public String mahinthira_porutham;
    public String isthiri_porutham;
    public String yoni_porutham;
    /**
     * Rasi_porutham is the one field that starts with a capital letter, but its accessors still
     * follow the pattern getRasi_porutham and setRasi_porutham.
     */
    public String Rasi_porutham;
    public String rasi_ahtipathi_porutham;
    public String vasiya_poruthasm;
    public String rachu_porutham;
    public String veethai_porutham;
    public String nati_porutham;
    public String veruitcha_porutham;

    public String getBoy_natchathiram() {
        return boy_natchathiram;
    }

    public void setBoy_natchathiram(String boy_natchathiram) {
        this.boy_natchathiram = boy_natchathiram;
    }

    public String getGirl_natchathiram() {
        return girl_natchathiram;
    }

    public void setGirl_natchathiram(String girl_natchathiram) {
        this.girl_natchathiram = girl_natchathiram;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getPorutham() {
        return porutham;
    }

    public void setPorutham(String porutham) {
        this.porutham = porutham;
    }

    public String getThina_porutham() {
        return thina_porutham;
    }

    public void setThina_porutham(String thina_porutham) {
        this.thina_porutham = thina_porutham;
    }

    public String getGana_porutham() {
        return gana_porutham;
    }

    public void setGana_porutham(String gana_porutham) {
        this.gana_porutham = gana_porutham;
    }

    public String getMahinthira_porutham() {
        return mahinthira_porutham;
    }

    public void setMahinthira_porutham(String mahinthira_porutham) {
        this.mahinthira_porutham = mahinthira_porutham;
    }

    public String getIsthiri_porutham() {
        return isthiri_porutham;
    }

    public void setIsthiri_porutham(String isthiri_porutham) {
        this.isthiri_porutham = isthiri_porutham;
    }

    public String getYoni_porutham() {
        return yoni_porutham;
    }

    public void setYoni_porutham(String yoni_porutham) {
        this.yoni_porutham = yoni_porutham;
    }

    public String getRasi_porutham() {
        return Rasi_porutham;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so this plain
     * assignment writes the field without needing this.
     */
    public void setRasi_porutham(String rasi_porutham) {
        Rasi_porutham = rasi_porutham;
    }

    public String getRasi_ahtipathi_porutham() {
        return rasi_ahtipathi_porutham;
    }

    public void setRasi_ahtipathi_porutham(String rasi_ahtipathi_porutham) {
        this.rasi_ahtipathi_porutham = rasi_ahtipathi_porutham;
    }

    public String getVasiya_poruthasm() {
        return vasiya_poruthasm;
    }

    public void setVasiya_poruthasm(String vasiya_poruthasm) {
        this.vasiya_poruthasm = vasiya_poruthasm;
    }

    public String getRachu_porutham() {
        return rachu_porutham;
    }

    public void setRachu_porutham(String rachu_porutham) {
        this.rachu_porutham = rachu_porutham;
    }

    public String getVeethai_porutham() {
        return veethai_porutham;
    }

    public void setVeethai_porutham(String veethai_porutham) {
        this.veethai_porutham = veethai_porutham;
    }

    public String getNati_porutham() {
        return nati_porutham;
    }

    public void setNati_porutham(String nati_porutham) {
        this.nati_porutham = nati_porutham;
    }

    public String getVeruitcha_porutham() {
        return veruitcha_porutham;
    }

    public void setVeruitcha_porutham(String veruitcha_porutham) {
        this.veruitcha_porutham = veruitcha_porutham;
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

}
