/*
 * Returns the constant R.id.ia_inneractive_webview_mraid, boxed as an Integer, whatever the
 * arguments and context.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class WebViewIdFunction implements ArgFunction {

    public final AdSpotHolder owner;

    public WebViewIdFunction(AdSpotHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        return com.fyber.inneractive.sdk.R.id.ia_inneractive_webview_mraid;
    }
}
