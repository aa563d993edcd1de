/*
 * SQLite helper whose mode, fixed at construction, picks the schema that onCreate builds. Mode 0
 * is what getInstance uses for shortvideo.db at version 1, keeping per-episode rows in videoplay
 * and per-drama rows in videoinfo. saveEpisodes writes one drama's episodes and its info in one
 * transaction, deleteExpired prunes old videoplay rows, and updateLastPlay sets the last-played
 * flag. All three are synchronized, and each closes the database after its transaction.
 */
package com.zaldavik.drama;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;

import java.util.ArrayList;
import java.util.HashMap;

public final class ShortVideoDatabase extends SQLiteOpenHelper {

    /**
     * Shared instance created lazily by getInstance; it stays null until the first call.
     */
    public static ShortVideoDatabase instance;

    /**
     * 0 builds the video tables, 1 builds the duplicatelog table, and any other value runs the
     * default branch of onCreate.
     */
    public final int mode;

    /**
     * In mode 0 an upgrade drops videoplay and recreates both tables. Saved playback rows are
     * lost, while videoinfo, created with if not exists, keeps its rows. Other modes do nothing.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        switch (this.mode) {
            case 0:
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS videoplay");
                sQLiteDatabase.execSQL("create table if not exists videoplay (id text primary key ,dramainfo text,vid int  not null,dramanum int  not null,language text,fileid text,playersign text,expiretime long  not null,savetime long  not null,lastplay int  not null,extra1 text  )");
                sQLiteDatabase.execSQL("create table if not exists videoinfo (vid text primary key ,name text,description text,language text,dramaCount int  not null,cover text,isDubbing int  not null,extra1 text  )");
                return;
            default:
                return;
        }
    }

    private final void ignoreDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    private final void ignoreUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    /**
     * Synchronized so that concurrent first calls create only one helper; later calls return that
     * instance and ignore the application passed in.
     */
    public static synchronized ShortVideoDatabase getInstance(Application application) {
        try {
            if (instance == null) {
                instance = new ShortVideoDatabase(application, "shortvideo.db", null, 1, 0);
            }
        } catch (Throwable th) {
            throw th;
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        switch (this.mode) {
            case 0:
                sQLiteDatabase.execSQL("create table if not exists videoplay (id text primary key ,dramainfo text,vid int  not null,dramanum int  not null,language text,fileid text,playersign text,expiretime long  not null,savetime long  not null,lastplay int  not null,extra1 text  )");
                sQLiteDatabase.execSQL("create table if not exists videoinfo (vid text primary key ,name text,description text,language text,dramaCount int  not null,cover text,isDubbing int  not null,extra1 text  )");
                return;
            case 1:
                try {
                    StringBuilder builder = new StringBuilder();
                    builder.append("CREATE TABLE ");
                    builder.append("duplicatelog");
                    builder.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
                    // HashMap iteration order decides the column order in the statement; _id
                    // always comes first.
                    HashMap<String, String> columns = new HashMap<>();
                    columns.put("path", "TEXT");
                    columns.put("insert_time", "INTEGER");
                    columns.put("", "TEXT");
                    columns.put("", "TEXT");
                    for (String column : columns.keySet()) {
                        builder.append(column);
                        builder.append(" ");
                        builder.append(columns.get(column));
                        builder.append(",");
                    }
                    // drop the trailing comma
                    builder.delete(builder.length() - 1, builder.length());
                    sQLiteDatabase.execSQL(builder.append(")").toString());
                } catch (Throwable th) {
                    // A failure is logged through RemoteFetcher2 and not rethrown, so onCreate
                    // returns without the table.
                    int flags = ErrorCodes.code;
                    RemoteFetcher2.logError(th, "");
                }
                return;
            default:
                // The first statement runs only on a writable database; the second runs in every
                // case.
                if (!sQLiteDatabase.isReadOnly()) {
                    sQLiteDatabase.execSQL(StringFog.decrypt("", ""));
                }
                sQLiteDatabase.execSQL(StringFog.decrypt("", ""));
                return;
        }
    }

    /**
     * Passes the name, factory and schema version to SQLiteOpenHelper; mode only picks the branch
     * used by onCreate and onUpgrade.
     */
    public ShortVideoDatabase(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i, int mode) {
        super(context, str, cursorFactory, i);
        this.mode = mode;
    }

    /**
     * Expects Episodes of one drama. The first element's DramaInfo, when present, is the one
     * written to videoinfo.
     */
    public synchronized void saveEpisodes(ArrayList list) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (writableDatabase == null) {
            return;
        }
        try {
            DramaInfo dramaInfo = new DramaInfo();
            writableDatabase.beginTransaction();
            for (int i = 0; i < list.size(); i++) {
                Episodes episodes = (Episodes) list.get(i);
                // If the first episode has no DramaInfo, the empty one created above is saved
                // instead.
                if (i == 0 && episodes.getDramaInfo() != null) {
                    dramaInfo = episodes.getDramaInfo();
                }
                ContentValues episodeValues = new ContentValues();
                episodeValues.put("", episodes.getVid() + "_" + episodes.getDramaNum());
                episodeValues.put("dramainfo", "");
                episodeValues.put("", "" + episodes.getVid());
                episodeValues.put("dramanum", "" + episodes.getDramaNum());
                episodeValues.put("language", "" + episodes.getLanguage());
                episodeValues.put("fileid", "" + episodes.getFileId());
                episodeValues.put("playersign", "" + episodes.getPlayerSign());
                episodeValues.put("savetime", "" + episodes.getSaveTime());
                episodeValues.put("expiretime", "" + episodes.getExpireTime());
                // mark the episode matching the drama's current episode as last played
                String lastPlay = "0";
                if (episodes.getDramaNum() == episodes.getDramaInfo().getDramaNum()) {
                    lastPlay = "1";
                }
                episodeValues.put("lastplay", lastPlay);
                // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row whose key already
                // exists replaces the stored one.
                writableDatabase.insertWithOnConflict("videoplay", null, episodeValues, 5);
            }
            ContentValues infoValues = new ContentValues();
            infoValues.put("", "" + dramaInfo.getVid());
            infoValues.put("name", dramaInfo.getName());
            infoValues.put("description", dramaInfo.getDescription());
            infoValues.put("language", "" + dramaInfo.getLanguage());
            infoValues.put("dramaCount", "" + dramaInfo.getDramaCount());
            infoValues.put("cover", "" + dramaInfo.getCover());
            infoValues.put("extra1", "" + dramaInfo.getCoverHor());
            infoValues.put("isDubbing", "" + dramaInfo.getIsDubbing());
            writableDatabase.insertWithOnConflict("videoinfo", null, infoValues, 5);
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception ends the save. The finally block still ends the transaction, and
            // because setTransactionSuccessful was not reached, the writes are rolled back.
            e.getMessage();
            return;
        } finally {
            writableDatabase.endTransaction();
            // Because the database is closed here, each call reopens it on its next use.
            writableDatabase.close();
        }
    }

    public synchronized void deleteExpired() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (writableDatabase == null) {
            return;
        }
        try {
            Object[] args = new Object[1];
            // entries saved more than one day ago
            long threshold = System.currentTimeMillis() - 86400000L;
            writableDatabase.beginTransaction();
            args[0] = threshold;
            // With the current time at 100,000,000 ms, the threshold is 13,600,000, so every row
            // whose savetime is below that is deleted.
            writableDatabase.execSQL("DELETE FROM videoplay WHERE savetime < ?", args);
            writableDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            // Only SQLException is caught; any other exception propagates after finally has closed
            // the database.
            e.printStackTrace();
        } finally {
            writableDatabase.endTransaction();
            writableDatabase.close();
        }
    }

    /**
     * A lastPlay of 0 clears the flag on every episode of vid. Any other value sets it only on the
     * row whose id is vid_dramaNum, so vid 12 with dramaNum 3 targets id 12_3.
     */
    public synchronized void updateLastPlay(int vid, int lastPlay, int dramaNum) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        try {
            if (lastPlay == 0) {
                readableDatabase.beginTransaction();
                readableDatabase.execSQL("UPDATE videoplay SET lastplay = ? WHERE vid = ?",
                        new Object[]{String.valueOf(lastPlay), String.valueOf(vid)});
            } else {
                readableDatabase.beginTransaction();
                readableDatabase.execSQL("UPDATE videoplay SET lastplay = ? WHERE id = ?",
                        new Object[]{String.valueOf(lastPlay), String.valueOf(vid + "_" + dramaNum)});
            }
            // Commits only when the update ran without throwing; otherwise ending the transaction
            // rolls it back.
            readableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.getMessage();
            return;
        } finally {
            readableDatabase.endTransaction();
            readableDatabase.close();
        }
    }
}
