package com.zaldavik.drama;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A download of a video range into the Pangle video cache (ViewDelegate's download callback fills it): whether the
 * server answers ranges, the range start and total length, the cache file written through [raf] under [lock], and a
 * reader [waiting] for the bytes up to [notifyAt].
 */
public final class VideoCacheTask {
    public boolean supportsRange;
    public long totalLength;
    public long rangeStart;
    public final VideoCacheTracker tracker = new VideoCacheTracker();
    public final Object lock = new Object();
    public RandomAccessFile raf;
    public boolean waiting;
    public long notifyAt = -1L;
    public File cacheFile;

    public static void reportError(VideoCacheTask task, int code, String message) {
        android.util.Log.w("VideoCacheTask", code + " " + message);
    }

    /** The whole video is in the cache file: the file is closed. */
    public static void finish(VideoCacheTask task) throws IOException {
        synchronized (task.lock) {
            task.raf.close();
        }
    }

    /** Marks of a download's progress (start of reading, each write); it keeps none. */
    public static final class VideoCacheTracker {
        public void irt() {
        }

        public void qhl() {
        }
    }
}
