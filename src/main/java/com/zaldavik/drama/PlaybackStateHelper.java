/*
 * Static pass-throughs to android.media.session.PlaybackState, its Builder and CustomAction. Each
 * method forwards exactly one getter, setter, builder construction or build call unchanged, so
 * callers reach these framework types through a single class.
 */
package com.zaldavik.drama;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

/**
 * Declared abstract and never instantiated; every member is static.
 */
public abstract class PlaybackStateHelper {
    /**
     * Elapsed-realtime time of the last position update. Together with getPosition and
     * getPlaybackSpeed it lets a caller extrapolate the current position, e.g. a position of 10000
     * ms at speed 1.0, read 2000 ms later, gives 12000 ms.
     */
    public static long getLastPositionUpdateTime(PlaybackState playbackState) {
        return playbackState.getLastPositionUpdateTime();
    }

    public static CharSequence getCustomActionName(PlaybackState.CustomAction customAction) {
        return customAction.getName();
    }

    public static List<PlaybackState.CustomAction> getCustomActions(PlaybackState playbackState) {
        return playbackState.getCustomActions();
    }

    public static Bundle getCustomActionExtras(PlaybackState.CustomAction customAction) {
        return customAction.getExtras();
    }

    /**
     * A bitmask of supported actions; callers test individual PlaybackState.ACTION_* bits against
     * it.
     */
    public static long getActions(PlaybackState playbackState) {
        return playbackState.getActions();
    }

    public static void setErrorMessage(PlaybackState.Builder builder, CharSequence charSequence) {
        builder.setErrorMessage(charSequence);
    }

    public static long getPosition(PlaybackState playbackState) {
        return playbackState.getPosition();
    }

    public static long getBufferedPosition(PlaybackState playbackState) {
        return playbackState.getBufferedPosition();
    }

    public static float getPlaybackSpeed(PlaybackState playbackState) {
        return playbackState.getPlaybackSpeed();
    }

    public static void setBufferedPosition(PlaybackState.Builder builder, long bufferedPosition) {
        builder.setBufferedPosition(bufferedPosition);
    }

    public static void setActions(PlaybackState.Builder builder, long actions) {
        builder.setActions(actions);
    }

    public static PlaybackState.CustomAction buildCustomAction(PlaybackState.CustomAction.Builder builder) {
        return builder.build();
    }

    public static long getActiveQueueItemId(PlaybackState playbackState) {
        return playbackState.getActiveQueueItemId();
    }

    /**
     * Returns the action string given as the first argument to newCustomActionBuilder.
     */
    public static String getCustomActionType(PlaybackState.CustomAction customAction) {
        return customAction.getAction();
    }

    public static PlaybackState buildPlaybackState(PlaybackState.Builder builder) {
        return builder.build();
    }

    public static void setActiveQueueItemId(PlaybackState.Builder builder, long id) {
        builder.setActiveQueueItemId(id);
    }

    public static int getState(PlaybackState playbackState) {
        return playbackState.getState();
    }

    public static void addCustomAction(PlaybackState.Builder builder, PlaybackState.CustomAction customAction) {
        builder.addCustomAction(customAction);
    }

    public static void setCustomActionExtras(PlaybackState.CustomAction.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    /**
     * updateTime is the elapsed-realtime reading at which position was valid. speed is a multiple
     * of normal playback: 1 is normal, 0 is paused, and negative values mean rewinding.
     */
    public static void setState(PlaybackState.Builder builder, int state, long position, float speed, long updateTime) {
        builder.setState(state, position, speed, updateTime);
    }

    public static int getCustomActionIcon(PlaybackState.CustomAction customAction) {
        return customAction.getIcon();
    }

    /**
     * Builders are mutable: the setters here change the passed builder in place, and only
     * buildPlaybackState or buildCustomAction produce the immutable result.
     */
    public static PlaybackState.Builder newPlaybackStateBuilder() {
        return new PlaybackState.Builder();
    }

    /**
     * action is later reported by getCustomActionType, name by getCustomActionName and icon, a
     * drawable resource id, by getCustomActionIcon.
     */
    public static PlaybackState.CustomAction.Builder newCustomActionBuilder(String action, CharSequence name, int icon) {
        return new PlaybackState.CustomAction.Builder(action, name, icon);
    }

    public static CharSequence getErrorMessage(PlaybackState playbackState) {
        return playbackState.getErrorMessage();
    }
}
