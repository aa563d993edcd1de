/*
 * Declares item callbacks that all take a PlaybackFlags first argument. They cover resetting,
 * setting index, range, rect, timestamp, time range, style and enabled state, and detaching,
 * releasing, recycling and finishing an item.
 */
package com.zaldavik.drama;

public interface LayoutController {
    void reset(PlaybackFlags flags);

    void setIndex(PlaybackFlags flags, int index);

    void setRange(PlaybackFlags flags, int start, int end);

    void setRect(PlaybackFlags flags, int left, int top, int right);

    void setTimestamp(PlaybackFlags flags, long timestamp);

    void setTimeRange(PlaybackFlags flags, long start, long end);

    void setStyle(PlaybackFlags flags, Span style);

    void setEnabled(PlaybackFlags flags, boolean enabled);

    void detachItem(PlaybackFlags flags);

    void releaseItem(PlaybackFlags flags);

    void recycleItem(PlaybackFlags flags);

    void recycleItemAt(PlaybackFlags flags, int index);

    void finishItem(PlaybackFlags flags);
}
