/*
 * Copies a database file from the assets into the app's database folder on first use and opens
 * that copy read-only. Callers run createDataBase and then openDataBase. close releases the
 * read-only handle and anything the SQLiteOpenHelper base opened. The version and create/upgrade
 * hooks do nothing, so the schema is whatever the asset file holds.
 */
package com.adapter;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper over the database shipped in the assets. createDataBase copies it to the app's database
 * folder the first time; later runs find the copy there and leave it as it is.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "porutham.db";
    private static final int DB_VERSION = 1;

    private final Context mContext;
    private SQLiteDatabase mDataBase;

    public DataBaseHelper(Context context) throws IOException {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    public void createDataBase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        // Only existence is checked, so a copy already on the device is kept even when the asset
        // inside the app changes.
        if (dbFile.exists()) {
            return;
        }
        // On a fresh install the databases folder may not exist, and FileOutputStream cannot
        // create a file in a missing folder.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                // Writing only length bytes keeps the last, partly filled 8 KB chunk from adding
                // stale buffer bytes.
                out.write(buffer, 0, length);
            }
        }
    }

    public void openDataBase() throws SQLException {
        // Opens the file directly, without CREATE_IF_NECESSARY, so createDataBase must have run
        // first or the open fails.
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // mDataBase is still null when openDataBase was never called.
        if (mDataBase != null) {
            mDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
