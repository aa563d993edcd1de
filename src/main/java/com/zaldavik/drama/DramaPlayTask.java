/*
 * Runs one of four jobs chosen by taskType. Types 0 to 2 pass vid and dramaNum on to a host
 * component or one of two strategy managers. Any other type, which the DramaApi constructor sets,
 * reads the cached play record of a drama episode from ShortVideoDatabase and reports a Result to
 * a ResultCallback. The lookup queries under the database lock and updates the last-play flag. It
 * accepts the record only if it was saved within a day and has a player sign and a file id.
 */
package com.zaldavik.drama;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ss.ttvideoengine.strategy.StrategyManager1;
import com.ss.ttvideoengine.strategy.StrategyManager2;

import plugin.host.core.component.view.HostComponent;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.sdk.Result;

public final class DramaPlayTask implements Runnable {

    public final Object target;
    public final int vid;
    public final int dramaNum;
    /**
     * Selects the branch in run(); target must be the type that branch casts it to.
     */
    public final int taskType;

    public DramaPlayTask(int vid, int dramaNum, int taskType, Object target) {
        super();
        this.taskType = taskType;
        this.target = target;
        this.vid = vid;
        this.dramaNum = dramaNum;
    }

    /**
     * The DramaApi argument is not stored; this constructor always sets up the play-record lookup
     * as type 3.
     */
    public DramaPlayTask(DramaApi dramaApi, int id, int episode, ResultCallback callback) {
        this.taskType = 3;
        this.vid = id;
        this.dramaNum = episode;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                HostComponent.applyValues((HostComponent) target, vid, dramaNum);
                return;
            case 1:
                StrategyManager1.zZ22Z((StrategyManager1) target, vid, dramaNum);
                return;
            case 2:
                StrategyManager2.z2Zz2((StrategyManager2) target, vid, dramaNum);
                return;
            default:
                // Loads the cached play record of the episode and reports it to the callback
                int id = vid;
                int episode = dramaNum;
                ResultCallback callback = (ResultCallback) target;

                ShortVideoDatabase.getInstance(ContextHolder2.application).deleteExpired();
                ShortVideoDatabase database = ShortVideoDatabase.getInstance(ContextHolder2.application);
                DramaPlay dramaPlay = null;
                // Locking the shared instance makes the lastplay updates and the read one step
                // with respect to other code that synchronizes on the same database object.
                synchronized (database) {
                    String query;
                    // With a positive episode the row id is vid and episode joined by an
                    // underscore, e.g. vid 42 episode 3 gives "42_3". updateLastPlay(id, 0,
                    // episode) is called before the read and updateLastPlay(id, 1, episode) after
                    // a hit. With episode 0 or less, the same kind of id is matched, but only on
                    // rows whose lastplay is '1', and no flag is changed.
                    if (episode > 0) {
                        String playId = id + "_" + episode;
                        query = "SELECT  *  from videoplay inner join   videoinfo   on videoplay.id = '" + playId + "' and videoinfo.vid = '" + id + "'";
                        database.updateLastPlay(id, 0, episode);
                    } else {
                        String playId = id + "_" + episode;
                        query = "SELECT  *  from videoplay inner join   videoinfo   on videoplay.id = '" + playId + "' and videoinfo.vid = '" + id + "' and lastplay= '1' ";
                    }
                    SQLiteDatabase readableDatabase = database.getReadableDatabase();
                    if (readableDatabase != null) {
                        Cursor cursor = null;
                        // Created before the query and set to null only when the query returns no
                        // rows.
                        dramaPlay = new DramaPlay();
                        try {
                            cursor = readableDatabase.rawQuery(query, null);
                            if (cursor != null && cursor.getCount() > 0) {
                                // If several rows match, each one overwrites the fields, so the
                                // last row wins.
                                while (cursor.moveToNext()) {
                                    int iColVid = cursor.getColumnIndex("");
                                    dramaPlay.setVid(cursor.getInt(iColVid));
                                    dramaPlay.setDramaNum(cursor.getInt(cursor.getColumnIndex("dramanum")));
                                    dramaPlay.setLanguage(cursor.getString(cursor.getColumnIndex("language")));
                                    dramaPlay.setFileId(cursor.getString(cursor.getColumnIndex("fileid")));
                                    dramaPlay.setExpireTime(Long.valueOf(cursor.getLong(cursor.getColumnIndex("expiretime"))));
                                    dramaPlay.setSaveTime(Long.valueOf(cursor.getLong(cursor.getColumnIndex("savetime"))));
                                    dramaPlay.setPlayerSign(cursor.getString(cursor.getColumnIndex("playersign")));

                                    dramaPlay.setVid(dramaPlay.getVid());
                                    dramaPlay.setDramaCount(cursor.getInt(cursor.getColumnIndex("dramaCount")));
                                    dramaPlay.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                                    dramaPlay.setName(cursor.getString(cursor.getColumnIndex("name")));
                                    dramaPlay.setCover(cursor.getString(cursor.getColumnIndex("cover")));
                                    dramaPlay.setCoverHor(cursor.getString(cursor.getColumnIndex("extra1")));
                                    dramaPlay.setIsDubbing(cursor.getInt(cursor.getColumnIndex("isDubbing")));
                                }
                                if (episode > 0) {
                                    database.updateLastPlay(id, 1, episode);
                                }
                            } else {
                                dramaPlay = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }  finally {
                            if (cursor != null) cursor.close();
                            readableDatabase.close();
                        }
                    }
                }
                long save_time = 0L;
                if (dramaPlay != null) {
                    // The age is the absolute gap between save time and now, so a save time in the
                    // future also ages. Saved 25 hours ago gives 90,000,000 ms, which is above the
                    // 86,400,000 ms (24 hour) limit.
                    save_time = Math.abs(dramaPlay.getSaveTime().longValue() - System.currentTimeMillis());
                }
                Result<DramaPlay> result;
                // Every failure reports code 1002 with the same message. Code 0 needs a record at
                // most a day old, a non-empty player sign and file id, and a set appContext.
                if (dramaPlay == null) {
                    result = new Result<>(1002, "request fail, network code:  -20001");
                } else if (save_time > 86400000L) {
                    // A stale record also starts DramaShareAdCallbacks background work before the
                    // failure is reported.
                    DramaShareAdCallbacks.getInstance();
                    DramaShareAdCallbacks.runOnBackgroundThread();
                    result = new Result<>(1002, "request fail, network code:  -20001");
                } else if (DramaJsonHelper.isNullOrEmpty(dramaPlay.getPlayerSign()) ||
                        DramaJsonHelper.isNullOrEmpty(dramaPlay.getFileId()) ||
                        ContextHolder2.appContext == null) {
                    result = new Result<>(1002, "request fail, network code:  -20001");
                } else {
                    // The video log is saved only on success, with the requested id and episode.
                    DramaApi.saveUserVideoLogs(id, episode);
                    result = new Result<>(0, "", dramaPlay);
                }
                callback.callback.result(result);
                return;
        }
    }
}
