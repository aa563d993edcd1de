package com.zaldavik.drama;

/** A control with a status that a click changes (collect). */
public interface CollectControl extends ControlView {
    ControlStatus onClicked(ShortPlay2 shortPlay, int episodeIndex, ControlStatus current);

    ControlStatus getCurrentStatus(ShortPlay2 shortPlay, int episodeIndex);

    void setCurrentStatus(ShortPlay2 shortPlay, int episodeIndex, ControlStatus status, ExtraInfo extraInfo);
}
