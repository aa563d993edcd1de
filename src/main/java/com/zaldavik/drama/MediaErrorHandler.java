/*
 * Listener for MediaPlayer info events. It packs the event data, together with itself and the
 * bridge, into values for ArgumentBuilder, then dispatches the built arguments through Metadata2
 * with the player, its options and the stored state. The dispatch status decides whether the event
 * counts as handled.
 */
package com.zaldavik.drama;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public final class MediaErrorHandler implements InfoEventDispatcher {
    public final List arguments;

    public final BridgeResponder player;

    public final BridgeContext state;

    public final ArgumentBuilder argBuilder;

    public final Metadata2 dispatcher;

    public MediaErrorHandler(
        ArgumentBuilder argBuilder,
        Metadata2 dispatcher,
        BridgeResponder player,
        BridgeContext state,
        List arguments
    ) {
        super();
        this.argBuilder = argBuilder;
        this.dispatcher = dispatcher;
        this.player = player;
        this.state = state;
        this.arguments = arguments;
    }

    @Override
    public final boolean onEvent(InfoListenerWrapper bridge, MediaPlayer mp, int what, int extra) {
        // The order matters: the builder receives the listener, bridge, player, what and extra in
        // these positions.
        Object[] values = new Object[] {
            this,
            bridge,
            mp,
            what,
            extra
        };

        ArrayList args = ArgumentBuilder.build(argBuilder, arguments, values);
        Metadata2 invokeTarget = dispatcher;
        BridgeResponder pm = player;

        // pm supplies both the responder and its options field to the dispatch call.
        BridgeStatus invokeStatus = invokeTarget.dispatch(pm, pm.options, state, args);
        return invokeStatus.isHandled();
    }
}
