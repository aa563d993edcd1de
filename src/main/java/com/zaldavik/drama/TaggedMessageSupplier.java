/*
 * Serves as both a log message supplier and a media3 listener event built around one int value.
 * get formats the value through one of nine static helpers picked by kind, and invoke reports the
 * value to a player listener as its new repeat mode.
 */
package com.zaldavik.drama;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.ss.mediakit.downloader.AVMDLDownLoadTask;
import com.ss.mediakit.fetcher.AVMDLURLFetcherBridge;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLHostProcessor;
import com.ss.mediakit.net.HTTPDNS;

public final class TaggedMessageSupplier implements AVMDLLog.LogMessageSupplier, ListenerSet.Event {
    public final int kind;
    public final int value;

    public TaggedMessageSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public String get() {
        // Kinds 0 to 7 each pick a fixed helper. Kind 8 and any other value, including negative
        // ones, use HTTPDNS.z2Z5z.
        return switch (kind) {
            case 0 -> AVMDLDNSParser.zZ225(value);
            case 1 -> AVMDLDNSParser.Z55Z2(value);
            case 2 -> AVMDLDownLoadTask.z2Z5z(value);
            case 3 -> AVMDLHostProcessor.Z2Z5(value);
            case 4 -> AVMDLURLFetcherBridge.zZ5Z5(value);
            case 5 -> AVMDLURLFetcherBridge.z2Zz2(value);
            case 6 -> AVMDLURLFetcherBridge.Z2Z2(value);
            case 7 -> HTTPDNS.Z2Z2(value);
            default -> HTTPDNS.z2Z5z(value);
        };
    }

    /**
     * invoke ignores kind. The listener must be a Player.Listener, or the cast throws, and value
     * is passed as the repeat mode.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onRepeatModeChanged(value);
    }
}
