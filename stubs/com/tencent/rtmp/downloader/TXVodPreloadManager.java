// Stand-in for Tencent LiteAV (com.tencent.rtmp.downloader.TXVodPreloadManager), which no registry
// serves. Preloading runs through Tencent's cloud, which is not here: every task is given an id and
// fails at once (onError on the main thread); stopping a task is accepted.
package com.tencent.rtmp.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.TXPlayInfoParams;

import java.util.concurrent.atomic.AtomicInteger;

public final class TXVodPreloadManager {
    private static TXVodPreloadManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextTaskId = new AtomicInteger(1);

    private TXVodPreloadManager() {}

    public static synchronized TXVodPreloadManager getInstance(Context context) {
        if (instance == null) instance = new TXVodPreloadManager();
        return instance;
    }

    public int startPreload(TXPlayInfoParams params, float preloadSizeMb, long preferredResolution,
                            ITXVodFilePreloadListener listener) {
        int taskId = nextTaskId.getAndIncrement();
        String fileId = params == null ? null : params.getFileId();
        if (listener != null) main.post(() -> listener.onError(taskId, fileId, -1, "preload unavailable"));
        return taskId;
    }

    public void stopPreload(int taskId) {}
}
