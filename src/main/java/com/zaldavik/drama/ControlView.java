package com.zaldavik.drama;

/** A control view laid over the Media3 drama player, bound to the drama and episode shown. */
public interface ControlView {
    ControlViewType2 getControlViewType();

    void bindItemData(ShortPlay2 shortPlay, int episodeIndex);
}
