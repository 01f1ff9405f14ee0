// Stand-in for the KF5 customer-service SDK's KF5SDKtoHelper (library not served by any registry):
// a small SQLite table, on the device, of the last comment id seen for each ticket, from which the
// ticket list marks tickets with new replies.
package com.kf5.sdk.ticket.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kf5.sdk.ticket.entity.Message;

public class KF5SDKtoHelper {

    private static final String DB_NAME = "kf5_sdk_ticket.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "ticket_message";

    private final OpenHelper openHelper;
    private SQLiteDatabase db;

    public KF5SDKtoHelper(Context context) {
        openHelper = new OpenHelper(context.getApplicationContext());
    }

    public void openDatabase() {
        if (db == null || !db.isOpen()) {
            db = openHelper.getWritableDatabase();
        }
    }

    public void close() {
        openHelper.close();
        db = null;
    }

    /** The record of a ticket, or null when the ticket has not been seen yet. */
    public Message getMessage(String ticketId) {
        openDatabase();
        try (Cursor cursor = db.query(TABLE, new String[]{"id", "last_comment_id", "read"}, "id = ?",
                new String[]{ticketId}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Message message = new Message();
            message.setId(cursor.getString(0));
            message.setLastCommentId(cursor.getString(1));
            message.setRead(cursor.getInt(2) != 0);
            return message;
        }
    }

    /** Records a ticket seen for the first time; an existing record is left as it is. */
    public void insertMessage(Message message) {
        openDatabase();
        db.insertWithOnConflict(TABLE, null, toValues(message), SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Records a ticket, replacing what was kept for it. */
    public void saveMessage(Message message) {
        openDatabase();
        db.insertWithOnConflict(TABLE, null, toValues(message), SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static ContentValues toValues(Message message) {
        ContentValues values = new ContentValues();
        values.put("id", message.getId());
        values.put("last_comment_id", message.getLastCommentId());
        values.put("read", message.isRead() ? 1 : 0);
        return values;
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, last_comment_id TEXT, read INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
