/*
 * Event for a media3 ListenerSet that tells each listener the new PlaybackParameters by calling
 * onPlaybackParametersChanged.
 */
package com.zaldavik.drama;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlaybackParametersEvent implements ListenerSet.Event {
    public final int kind;
    public final PlaybackParameters parameters;
    public PlaybackParametersEvent(PlaybackParameters parameters, int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }

    /**
     * Both kind branches make the same call; each listener must be a Player.Listener, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        switch (kind){
            case 0:
                ((Player.Listener) listener).onPlaybackParametersChanged(parameters);
                break;
            default:
                ((Player.Listener) listener).onPlaybackParametersChanged(parameters);
                break;
        }
    }
}
