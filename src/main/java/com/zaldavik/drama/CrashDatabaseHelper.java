package com.zaldavik.drama;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The crash reporter's database: each crash's timestamp with the server's status and id for it (CrashTimestampUpdater). */
public final class CrashDatabaseHelper extends SQLiteOpenHelper {
    public CrashDatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS crash_timestamps (timestamp INTEGER PRIMARY KEY, server_status INTEGER, server_id TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
