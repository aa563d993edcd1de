package com.zaldavik.drama;

import androidx.media3.session.ConnectedControllersManager;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Immediate void command. Returns Futures.immediateVoidFuture() to dispatch a command
 * that completes immediately with a void result.
 */
public final class ImmediateVoidCommand implements ConnectedControllersManager.AsyncCommand {
    @Override
    public final ListenableFuture run() {
        return Futures.immediateVoidFuture();
    }
}
