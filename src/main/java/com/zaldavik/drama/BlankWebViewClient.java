/*
 * A WebViewClient subclass that overrides nothing, so every callback keeps the default behaviour.
 */
package com.zaldavik.drama;

import android.webkit.WebViewClient;

public final class BlankWebViewClient extends WebViewClient {
}
