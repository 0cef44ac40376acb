package com.ralsabex.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of received feed notifications. Each row keeps the logged-in user's id (from
 * the stored login), the title, the text, the read flag and the time it came in milliseconds.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "notifications.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "notification";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,"
                + " title TEXT, text TEXT, flag TEXT, date INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Stores one notification for the user whose login is stored, with the time it came. */
    public void addNotification(Context context, String title, String text, String flag) {
        ContentValues values = new ContentValues();
        values.put("user_id", loggedInUserId(context));
        values.put("title", title);
        values.put("text", text);
        values.put("flag", flag);
        values.put("date", System.currentTimeMillis());
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** The notifications of one user, newest first. */
    public List<NotificationResponse> getAllNotfication(String userId) {
        List<NotificationResponse> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"title", "text", "date"},
                "user_id = ?", new String[]{userId}, null, null, "date DESC, id DESC")) {
            while (cursor.moveToNext()) {
                list.add(new NotificationResponse(cursor.getString(0), cursor.getString(1), String.valueOf(cursor.getLong(2))));
            }
        }
        return list;
    }

    private static String loggedInUserId(Context context) {
        try {
            String detail = context.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("loginDetail", "");
            return new Gson().fromJson(detail, LoginTypeResponse.class).getData().get(0).getID();
        } catch (Exception e) {
            return "";
        }
    }
}
