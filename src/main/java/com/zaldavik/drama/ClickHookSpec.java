package com.zaldavik.drama;

import android.view.View;

/**
 * Logs the app event of a codeless binding (a ChainInfo, as KeyMapper.parseBinding reads it) when its view is
 * clicked (WeakClickListener) or touched (WeakOnTouchListener).
 */
public final class ClickHookSpec {

    /**
     * Logs the binding's event with the parameters read from the views (SelectionService.buildTrackingBundle):
     * rootView is the view the binding's absolute paths start from, hostView the bound view itself.
     */
    public static void logClick(ChainInfo chain, View rootView, View hostView) {
        AnalyticsHolder.getLogger().logEvent(chain.label, SelectionService.buildTrackingBundle(chain, rootView, hostView));
    }

    /** A touch that ends on the bound view counts as its click. */
    public static void onTouchUp(ChainInfo chain, View rootView, View hostView) {
        logClick(chain, rootView, hostView);
    }
}
