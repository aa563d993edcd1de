// Stand-in for ThinkUp/TopOn SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it. The banner's container view: a plain FrameLayout.
package com.thinkup.core.common.inner.ui.thirdparty;

public class ThirdPartyBannerTUView extends android.widget.FrameLayout {
    public ThirdPartyBannerTUView(android.content.Context context) {
        super(context);
    }
}
