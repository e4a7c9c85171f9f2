/*
 * Keeps notifications in their own SQLite file, one row per message with an autoincrement id.
 * addNotification appends a row. getAllNotifications reads the rows back by ascending id as maps
 * keyed by KEY_TITLE and KEY_MESSAGE, the keys NotificationActivity binds. getNotificationsCount
 * counts the rows.
 */
package com.meltebex.tamilmatrimonymarriageporutham.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the notifications that the app has received, newest last.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";

    private static final String DATABASE_NAME = "notifications.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NOTIFICATIONS = "notifications";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet. AUTOINCREMENT never reuses an id, so
        // ascending id order is arrival order.
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATIONS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_TITLE + " TEXT, " + KEY_MESSAGE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addNotification(String title, String message) {
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, title);
        values.put(KEY_MESSAGE, message);
        // A null title or message is stored as SQL NULL, and getAllNotifications hands it back as
        // a null map value.
        getWritableDatabase().insert(TABLE_NOTIFICATIONS, null, values);
    }

    /** Each notification as a map of KEY_TITLE and KEY_MESSAGE, in the order they came. */
    public ArrayList<HashMap<String, String>> getAllNotifications() {
        ArrayList<HashMap<String, String>> notifications = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_NOTIFICATIONS, new String[]{KEY_TITLE, KEY_MESSAGE},
                null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                HashMap<String, String> notification = new HashMap<>();
                // Columns are read by position: 0 and 1 follow the projection order, title then
                // message.
                notification.put(KEY_TITLE, cursor.getString(0));
                notification.put(KEY_MESSAGE, cursor.getString(1));
                notifications.add(notification);
            }
        }
        return notifications;
    }

    public int getNotificationsCount() {
        // queryNumEntries runs a COUNT over every row, and its long result is narrowed to int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NOTIFICATIONS);
    }
}
