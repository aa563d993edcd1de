/*
 * Background task that picks between two ways of loading quality data for one key. When the
 * settings store has an entry for the key that applies to the tracker's id, it fills a JSON
 * object, stores it in the tracker's map under the key and schedules a callback after the store's
 * delay. Otherwise it hands the tracker, key, context, app id and items to a remote load task on
 * the task runner. The callback mode, 0 or 1, records which path ran.
 */
package com.zaldavik.drama;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

// ═════════════════════════════════════════════════════════════════════════════
//  DATA LOADING
// ═════════════════════════════════════════════════════════════════════════════

public final class CacheLoadTask extends SafeRunnable {

    public final QualityTracker task;
    public final String key;
    public final Context context;
    public final String appId;
    public final List items;
    public final LinkedHashMap cache;
    public final AdQualityTask callback;

    public CacheLoadTask(QualityTracker task, String key, Context context, String appId, List items, LinkedHashMap cache, AdQualityTask callback) {
        this.task = task;
        this.key = key;
        this.context = context;
        this.appId = appId;
        this.items = items;
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        SettingsStore store = SettingsRegistry.getStore();
        String id = task.id;
        HashMap map = store.getEntries();
        String entryKey = key;
        SettingsEntry entry = (SettingsEntry) map.get(entryKey);
        if (entry != null && entry.appliesTo(id)) {
            JSONObject cd = new JSONObject();
            task.fillData(entryKey, cd);
            HashMap dataByKey;
            // Only the map reference is read under the tracker's lock; the put that follows runs
            // outside it.
            synchronized (task) {
                dataByKey = task.dataByKey;
            }
            dataByKey.put(entryKey, cd);
            CacheLoadCallback innerCb = new CacheLoadCallback(this, 0);
            TaskRunner.runDelayed(innerCb, SettingsRegistry.getStore().getDelay());
        } else {
            CacheLoadCallback installCb = new CacheLoadCallback(this, 1);
            TaskRunner.execute(new RemoteLoadTask(task, key, context, appId, items, installCb));
        }
    }
}
