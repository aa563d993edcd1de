/*
 * Produces the ad content View for a given Context by calling a stored ten-argument content
 * factory with the web view, number, visibility flow, callback, two actions, bridge, a default Dp
 * and a boolean flag. The first constructor sets kind 0, for a plain WebView. The second sets kind
 * 1, for an MRAID web view with a ComposeViewFactory and MraidBridge. The two branches of invoke
 * differ in which stored action is gated by the flow and how the other one is wrapped.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.ui.unit.Dp;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.MraidBridge;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ViewBridge;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ReadyCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Builds the ad content view for a context; kind 0 wraps a plain WebView, kind 1 an MRAID WebView.
 */
public final class WebViewFactory implements Function1 {
    /**
     * Any value other than 0 takes the MRAID branch, whose casts hold only because the second
     * constructor stores those exact types.
     */
    public final int kind;
    public final Function10 contentFactory;
    public final WebView webView;
    public final ViewBridge bridge;
    public final Function0 primaryAction;
    public final Function1 callback;
    public final MutableStateFlow visibleFlow;
    public final Function0 secondaryAction;
    public final int number;

    public WebViewFactory(Function10 function10, WebView webView, int i, MutableStateFlow mutableStateFlow, Function1 function1, Function0 function0, ViewBridge viewBridge, Function0 function02) {
        this.kind = 0;
        this.contentFactory = function10;
        this.webView = webView;
        this.number = i;
        this.visibleFlow = mutableStateFlow;
        this.callback = function1;
        this.primaryAction = function0;
        this.bridge = viewBridge;
        this.secondaryAction = function02;
    }

    /**
     * The ComposeViewFactory passed here becomes contentFactory, which lets the MRAID branch cast
     * it back later.
     */
    public WebViewFactory(int i, MraidWebView mraidWebView, ComposeViewFactory composeViewFactory, MraidBridge mraidBridge, Function0 function0, Function0 function02, Function1 function1, MutableStateFlow mutableStateFlow) {
        this.kind = 1;
        this.contentFactory = composeViewFactory;
        this.webView = mraidWebView;
        this.number = i;
        this.visibleFlow = mutableStateFlow;
        this.callback = function1;
        this.bridge = mraidBridge;
        this.primaryAction = function0;
        this.secondaryAction = function02;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Context, or this cast throws ClassCastException.
                Context it = (Context) obj;
                Function10 function10 = this.contentFactory;
                WebView webView = this.webView;
                Integer valueOf = Integer.valueOf(this.number);
                MutableStateFlow mutableStateFlow = this.visibleFlow;
                // In this branch secondaryAction is gated and passed in the sixth slot, while
                // primaryAction goes ungated in the seventh.
                Function0 gatedAction = new FlowGatedAction(mutableStateFlow, this.secondaryAction, 2);
                float size = WebViewKt.defaultDp;
                // The factory's result is cast to View; the Dp comes from the shared default, and
                // this branch passes false as the last argument.
                return (View) function10.invoke(it, webView, valueOf, mutableStateFlow, this.callback, gatedAction, this.primaryAction, this.bridge, new Dp(size), false);
            default:
                Context it2 = (Context) obj;
                Function10 function102 = this.contentFactory;
                // These casts rely on kind 1 being set only by the second constructor.
                MraidWebView mraidWebView = (MraidWebView) this.webView;
                Integer valueOf2 = Integer.valueOf(this.number);
                MutableStateFlow mutableStateFlow2 = this.visibleFlow;
                Function1 function12 = this.callback;
                // The roles swap here: primaryAction is gated in the sixth slot, and
                // secondaryAction is wrapped in a ReadyCallback for the seventh.
                Function0 gatedAction2 = new FlowGatedAction(mutableStateFlow2, this.primaryAction, 3);
                ReadyCallback readyCallback = new ReadyCallback(3, this.secondaryAction);
                float size2 = WebViewKt.defaultDp;
                // The argument order matches kind 0, but the typed ComposeViewFactory invoke is
                // used and true is passed last.
                return (View) ((ComposeViewFactory) function102).invoke(it2, mraidWebView, valueOf2, mutableStateFlow2, function12, gatedAction2, readyCallback, (MraidBridge) this.bridge, new Dp(size2), true);
        }
    }
}
