package com.zaldavik.drama;

/** A control that shows the playback progress of the current episode. */
public interface ProgressControl extends ControlView {
    void onProgressChanged(int currentSeconds, int durationSeconds);
}
