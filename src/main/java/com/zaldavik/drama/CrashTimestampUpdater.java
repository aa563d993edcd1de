/*
 * Runnable that updates the rows of the crash_timestamps table whose timestamp column matches the
 * stored timestamp, setting server_status and server_id to the stored values. It opens the
 * writable database on whatever thread runs it, and any failure inside the try block is swallowed,
 * so a failed update leaves the rows unchanged with no notice.
 */
package com.zaldavik.drama;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CrashTimestampUpdater implements Runnable {
    public final CrashDatabaseHelper helper;
    public final int serverStatus;
    public final String serverId;
    public final long timestamp;

    public CrashTimestampUpdater(int serverStatus, long timestamp, CrashDatabaseHelper helper, String serverId) {
        this.helper = helper;
        this.serverStatus = serverStatus;
        this.serverId = serverId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SQLiteOpenHelper databaseHelper = this.helper;
        // getClass() only forces a NullPointerException when helper is null; it runs before the
        // try block, so that exception is not swallowed.
        databaseHelper.getClass();
        try {
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("server_status", Integer.valueOf(this.serverStatus));
            contentValues.put("server_id", this.serverId);
            // The timestamp is matched as its decimal string, for example 1700 becomes "1700";
            // matching zero rows is not an error.
            writableDatabase.update("crash_timestamps", contentValues, "timestamp=?", new String[]{String.valueOf(this.timestamp)});
        } catch (Throwable unused) {
        }
    }
}
