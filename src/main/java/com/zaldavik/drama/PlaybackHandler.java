package com.zaldavik.drama;

/** Holds the handler a {@link PlaybackErrorTask} hands a media player's event to. */
public final class PlaybackHandler {
    public final InfoEventDispatcher errorHandler;

    public PlaybackHandler(InfoEventDispatcher errorHandler) {
        this.errorHandler = errorHandler;
    }
}
