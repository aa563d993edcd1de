/*
 * Runs one stage of Unity Ads initialization with a shared HttpClientProvider. The stage index
 * fixed at construction picks InitializeStateConfig for 0 and InitializeStateDownloadWebView for
 * 1. Any other value, including negatives, picks InitializeStateLoadWeb. invoke returns whatever
 * the chosen stage returns.
 */
package com.zaldavik.drama;

import com.unity3d.ads.core.domain.HttpClientProvider;
import com.unity3d.services.core.configuration.InitializeThread;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InitializeStateDispatcher implements Function2 {
    public final HttpClientProvider httpClientProvider;
    public final int stateIndex;

    public InitializeStateDispatcher(HttpClientProvider httpClientProvider, int i) {
        this.stateIndex = i;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        // Arguments that are not a CoroutineScope and a Continuation throw ClassCastException.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) cont;
        switch (this.stateIndex) {
            case 0:
                return InitializeThread.InitializeStateConfig.z2zz(this.httpClientProvider, coroutineScope, continuation);
            case 1:
                return InitializeThread.InitializeStateDownloadWebView.z2zz(this.httpClientProvider, coroutineScope, continuation);
            default:
                return InitializeThread.InitializeStateLoadWeb.z2zz(this.httpClientProvider, coroutineScope, continuation);
        }
    }
}
