/*
 * Carries one position value to two callback interfaces. As a log supplier, mode 0 formats it with
 * AVMDLDownLoadTask.z2zz and any other mode with zZ5Z2. As a ListenerSet event, it reports the
 * position to each AudioOutput.Listener through onPositionAdvancing, whatever the mode.
 */
package com.zaldavik.drama;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

import com.ss.mediakit.downloader.AVMDLDownLoadTask;
import com.ss.mediakit.medialoader.AVMDLLog;

public final class PositionAdvanceEvent implements AVMDLLog.LogMessageSupplier, ListenerSet.Event {
    public final int mode;
    public final long position;

    public PositionAdvanceEvent(long position, int mode) {
        this.mode = mode;
        this.position = position;
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        switch (this.mode) {
            case 0:
                return AVMDLDownLoadTask.z2zz(this.position);
            default:
                return AVMDLDownLoadTask.zZ5Z2(this.position);
        }
    }

    /**
     * The listener must be an AudioOutput.Listener, or the cast throws ClassCastException.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AudioOutput.Listener) obj).onPositionAdvancing(this.position);
    }
}
