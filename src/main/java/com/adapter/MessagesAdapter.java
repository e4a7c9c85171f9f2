/*
 * Wraps a database helper and runs read-only SQL against its thirumanam, porutham and mohurtham
 * tables, handing back raw Cursors. open must run before any get method, because it stores the
 * readable handle in sqLiteDatabase, which every query uses. The string constants name the columns
 * and match the field names of Message and MohurthamMessage. Each returned Cursor belongs to the
 * caller, who should close it.
 */
package com.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.IOException;

public class MessagesAdapter {

    /**
     * Each constant equals a field name in Message; boy_natchathiram, girl_natchathiram, sno and
     * star also appear as columns in the porutham queries below.
     */
    public static final String boy_natchathiram = "boy_natchathiram";
    public static final String girl_natchathiram = "girl_natchathiram";
    public static final String questions = "questions";
    public static final String answer = "answer";
    public static final String sno = "sno";
    public static final String star = "star";
    public static final String porutham = "porutham";
    public static final String thina_porutham = "thina_porutham";
    public static final String gana_porutham = "gana_porutham";
    public static final String mahinthira_porutham = "mahinthira_porutham";
    public static final String isthiri_porutham = "isthiri_porutham";
    public static final String yoni_porutham = "yoni_porutham";
    public static final String Rasi_porutham = "Rasi_porutham";
    public static final String rasi_ahtipathi_porutham = "rasi_ahtipathi_porutham";
    public static final String vasiya_poruthasm = "vasiya_poruthasm";
    public static final String rachu_porutham = "rachu_porutham";
    public static final String veethai_porutham = "veethai_porutham";
    public static final String nati_porutham = "nati_porutham";
    public static final String veruitcha_porutham = "veruitcha_porutham";


    public static final String month = "month";
    public static final String day = "day";
    public static final String weekday = "weekday";
    public static final String tamil_month = "tamil_month";
    public static final String tamil_date = "tamil_date";
    public static final String thiti = "thiti";
    public static final String nachithram = "nachithram";
    public static final String yogam = "yogam";
    public static final String laknam = "laknam";
    public static final String nalla_neram = "nalla_neram";
    public static final String valpirai = "valpirai";






    private Context context;
    private DataBaseHelper mDbHelper;
    private SQLiteDatabase sqLiteDatabase;

    /**
     * If the helper constructor throws IOException, only the stack trace is printed and mDbHelper
     * stays null, so later calls that use it throw a NullPointerException.
     */
    public MessagesAdapter(Context context) {
        this.context = context;
        try {
            mDbHelper = new DataBaseHelper(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * An IOException is logged and rethrown as java.lang.Error, which a catch (Exception) block
     * does not catch.
     */
    public void createDatabase() throws SQLException {
        try {
            mDbHelper.createDataBase();
        } catch (IOException mIOException) {
            Log.e("Error :", mIOException.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
    }


    /**
     * An SQLException is logged and rethrown unchanged. Returning this allows chaining, such as
     * new MessagesAdapter(context).open().getQA().
     */
    public MessagesAdapter open() throws SQLException {
        try {
            mDbHelper.openDataBase();
            mDbHelper.close();
            sqLiteDatabase = mDbHelper.getReadableDatabase();
        } catch (SQLException mSQLException) {
            Log.e("Error :", "open >>" + mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }

    public void close() {
        mDbHelper.close();
    }


    /**
     * Because this is a non-static inner class, an instance needs an enclosing MessagesAdapter.
     * onCreate only turns on foreign key checks, and onUpgrade leaves the schema unchanged.
     */
    public class SQLiteHelper extends SQLiteOpenHelper {

        public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
            super(context, name, factory, version, errorHandler);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL("PRAGMA foreign_keys= ON;");

        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }
    }


    public Cursor getQA() {

        String itemsSQL = "select * from thirumanam  ORDER BY sno ASC";
        return sqLiteDatabase.rawQuery(itemsSQL, null);
    }

    /**
     * GROUP BY returns one row for each distinct boy_natchathiram, and SQLite fills the other
     * columns from one row in each group. Those rows are then sorted by their sno.
     */
    public Cursor getStars_boy() {
        return sqLiteDatabase.rawQuery("select * from porutham GROUP BY boy_natchathiram ORDER BY sno ASC", null);
    }public Cursor getStars_girl() {
        return sqLiteDatabase.rawQuery("select * from porutham GROUP BY girl_natchathiram ORDER BY sno ASC", null);
    }

    /**
     * The two values bind to the placeholders in order, boy first and then girl, so swapping the
     * arguments looks up the reversed pair. Binding also keeps the star names from being read as
     * SQL.
     */
    public Cursor getPorutham(String boy_star, String girl_star) {

        String[] whereArgs = new String[]{boy_star, girl_star};
        return sqLiteDatabase.rawQuery("select * from porutham WHERE boy_natchathiram = ? AND girl_natchathiram = ?  ", whereArgs);




    }

    /**
     * CAST makes the sort numeric: for star values 9 and 10 the result is 10 then 9, whereas a
     * descending text sort would put 9 before 10.
     */
    public Cursor getMatches_girl(String girl_star) {
        String[] whereArgs = new String[]{girl_star};
        return sqLiteDatabase.rawQuery("select * from porutham WHERE girl_natchathiram = ? ORDER BY CAST (star AS INTEGER) DESC ", whereArgs);
    }

    public Cursor getMatches_boy(String boy_star) {
        String[] whereArgs = new String[]{boy_star};
        return sqLiteDatabase.rawQuery("select * from porutham WHERE boy_natchathiram = ? ORDER BY CAST (star AS INTEGER) DESC ", whereArgs);
    }
    /**
     * Below KitKat this returns null instead of a Cursor, so callers must check for null.
     * Otherwise it returns the mohurtham rows whose month equals month_title, in sno order.
     */
    public Cursor getMohurtham(String month_title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] whereArgs = new String[]{month_title};
            return sqLiteDatabase.rawQuery("select * from mohurtham WHERE month = ? ORDER BY sno ASC", whereArgs);
        } else {
            return null;
        }
    }



}
