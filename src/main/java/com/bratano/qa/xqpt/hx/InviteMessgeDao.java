/*
 * Stores contact invitations in a per-account SQLite table keyed by username: saveMessage writes
 * unread rows, getMessagesList reads them back for display, and markAllRead, setAgreed and
 * deleteMessage change or remove rows by that key.
 */
package com.bratano.qa.xqpt.hx;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The invitations that reached the logged-in account, in SQLite (one database per account), at
 * most one per inviting user, newest first. Each call opens the database and closes it again.
 */
public class InviteMessgeDao {
    private static final String TABLE = "invite_message";
    /**
     * The helper is built in the constructor, so the account name is read once; a dao created
     * before the account changes keeps the earlier account's file.
     */
    private final SQLiteOpenHelper helper;

    /**
     * A read-only snapshot of one row; agreed is true only when the stored column equals 1.
     */
    public static class InviteMessage {
        public final String username;
        public final String reason;
        public final boolean agreed;

        InviteMessage(String username, String reason, boolean agreed) {
            this.username = username;
            this.reason = reason;
            this.agreed = agreed;
        }
    }

    public InviteMessgeDao(Context context) {
        // The file name embeds getCurrentUser(): account alice gives invite_alice.db, so each
        // account keeps its own invitations.
        helper = new SQLiteOpenHelper(context, "invite_" + EMClient.getInstance().getCurrentUser() + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // username is the primary key, which lets replace in saveMessage overwrite the
                // older invitation instead of adding a second row.
                db.execSQL("CREATE TABLE " + TABLE + " (username TEXT PRIMARY KEY, reason TEXT, agreed INTEGER, unread INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Keeps an unread invitation, in place of an earlier one from the same user. */
    public void saveMessage(String username, String reason) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("reason", reason);
        values.put("agreed", 0);
        values.put("unread", 1);
        // replace deletes any row with the same username and inserts a new one, so the row gets a
        // fresh rowid and moves to the top of the newest-first list, with agreed reset to 0.
        helper.getWritableDatabase().replace(TABLE, null, values);
        helper.close();
    }

    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> list = new ArrayList<>();
        // Ordering by rowid DESC puts the invitation saved most recently first; columns are read
        // by position 0, 1 and 2, which follow the CREATE TABLE order username, reason, agreed.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid DESC");
        while (cursor.moveToNext()) {
            list.add(new InviteMessage(cursor.getString(0), cursor.getString(1), cursor.getInt(2) == 1));
        }
        cursor.close();
        helper.close();
        return list;
    }

    public int getUnreadMessagesCount() {
        // Counts the rows whose unread flag is 1; queryNumEntries returns a long, which is cast to
        // int.
        int count = (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE, "unread = 1");
        helper.close();
        return count;
    }

    public void markAllRead() {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        // There is no where clause, so every row in the table is marked read.
        helper.getWritableDatabase().update(TABLE, values, null, null);
        helper.close();
    }

    public void setAgreed(String username) {
        ContentValues values = new ContentValues();
        values.put("agreed", 1);
        // Only agreed changes, so the row keeps its rowid, and with it its place in the list, and
        // its unread flag.
        helper.getWritableDatabase().update(TABLE, values, "username = ?", new String[]{username});
        helper.close();
    }

    public void deleteMessage(String username) {
        helper.getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
        helper.close();
    }
}
