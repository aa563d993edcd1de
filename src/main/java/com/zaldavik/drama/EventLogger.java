/*
 * Singleton that routes a BaseEvent by its runtime type: timed, playback, error and cache entries
 * each take their own branch, and any other type throws NoWhenBranchMatchedException. The
 * thread-local tag is set on Logger2 before any branch runs. Only a playback record with an
 * episode produces a tracked event: tags are built from the episode, a fixed value and the
 * position are added, and the set is sent to StartupTracker under EVENT_KEY. Two further methods
 * write ExpiringEntry data straight to the debug log.
 */
package com.zaldavik.drama;

import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class EventLogger {
    /**
     * Shared instance, since the class keeps no mutable state of its own.
     */
    public static final EventLogger instance = new EventLogger();
    public static final String TAG;
    public static final String EVENT_KEY;

    static {
        // TAG and EVENT_KEY are decoded once at class load with the EventLogKeys key, so both stay
        // fixed for the life of the process.
        byte[] e1 = new byte[] {};
        byte[] k1 = EventLogKeys.key;
        TAG = StringDecoder.xorDecode(e1, k1);
        byte[] e2 = new byte[] {};
        byte[] k2 = EventLogKeys.key;
        EVENT_KEY = StringDecoder.xorDecode(e2, k2);
    }

    public final void logEvent(BaseEvent event) {
        byte[] tag = new byte[] {};
        StringDecoder.xorDecode(tag, EventLogKeys.key);
        // This runs before the type checks, so every path, including the one that throws, runs
        // with TAG applied.
        Logger2.logger.setThreadLocalForAll(TAG);
        if (event instanceof TimedEntry) {
            byte[] s = new byte[] {};
            StringDecoder.xorDecode(s, EventLogKeys.key);
            TimedEntry system = (TimedEntry) event;
            byte[] m = new byte[] {};
            StringDecoder.xorDecode(m, EventLogKeys.key);
            String msg = String.valueOf(system.payload);
            byte[] l = new byte[] {};
            StringDecoder.xorDecode(l, EventLogKeys.key);
            return;
        }
        if (event instanceof PlaybackRecord) {
            PlaybackRecord playback = (PlaybackRecord) event;
            Logger2.logger.setThreadLocalForAll(TAG);
            byte[] pos1 = new byte[] {};
            StringDecoder.xorDecode(pos1, EventLogKeys.key);
            byte[] pos2 = new byte[] {};
            StringDecoder.xorDecode(pos2, EventLogKeys.key);
            byte[] pos3 = new byte[] {};
            StringDecoder.xorDecode(pos3, EventLogKeys.key);
            byte[] pos4 = new byte[] {};
            StringDecoder.xorDecode(pos4, EventLogKeys.key);
            DramaSummary episode = playback.episode;
            // With no episode there is nothing to build tags from, so the record is dropped
            // without tracking.
            if (episode == null) {
                return;
            }
            // The adds below need buildTags to return a modifiable set; an immutable set would
            // throw UnsupportedOperationException.
            Set tags = ProcessTraceHelper.buildTags(episode);
            byte[] kEvent = new byte[] {};
            Pair pair = new Pair<String, String>(StringDecoder.xorDecode(kEvent, EventLogKeys.key), "2");
            tags.add(pair);
            byte[] kPos = new byte[] {};
            // The position is sent as its decimal string; for example, a position of 1500 becomes
            // "1500".
            Pair pair2 = new Pair<String, String>(StringDecoder.xorDecode(kPos, EventLogKeys.key), String.valueOf(playback.getPosition()));
            tags.add(pair2);
            // Passing a zero-length array lets toArray allocate a Pair array of the right size for
            // the varargs call.
            StartupTracker.trackEvent(EVENT_KEY, (Pair[]) tags.toArray(new Pair[0]));
            return;
        }
        if (event instanceof ErrorInfo) {
            byte[] kCode = new byte[] {};
            StringDecoder.xorDecode(kCode, EventLogKeys.key);
            byte[] eCode = new byte[] {};
            StringDecoder.xorDecode(eCode, EventLogKeys.key);
            byte[] mCode = new byte[] {};
            StringDecoder.xorDecode(mCode, EventLogKeys.key);
            byte[] lCode = new byte[] {};
            StringDecoder.xorDecode(lCode, EventLogKeys.key);
            return;
        }
        // Any type not matched above ends here, so a new BaseEvent subtype needs its own branch
        // before this check.
        if (!(event instanceof TimedCacheEntry)) {
            throw new NoWhenBranchMatchedException();
        }
        byte[] e = new byte[] {};
        StringDecoder.xorDecode(e, EventLogKeys.key);
        TimedCacheEntry cache = (TimedCacheEntry) event;
        byte[] s = new byte[] {};
        StringDecoder.xorDecode(s, EventLogKeys.key);
        Objects.toString(cache.getSource());
        byte[] x = new byte[] {};
        StringDecoder.xorDecode(x, EventLogKeys.key);
        byte[] y = new byte[] {};
        StringDecoder.xorDecode(y, EventLogKeys.key);
    }

    /** Logs {@code text} for {@code entry} (LogTask, mode 0). */
    public final void logEvent(ExpiringEntry entry, String text) {
        // Writes the text at debug level through the shared Logger2 instance.
        Logger2.logger.debug(text);
    }

    /** Logs {@code entry} (LogTask, other modes). */
    public final void logTarget(ExpiringEntry entry) {
        // The entry is rendered with String.valueOf, so a null entry logs as "null" instead of
        // throwing.
        Logger2.logger.debug(String.valueOf(entry));
    }
}
