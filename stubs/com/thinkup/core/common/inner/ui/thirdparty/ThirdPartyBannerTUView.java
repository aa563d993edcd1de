// Stand-in for ThinkUp/TopOn SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.thinkup.core.common.inner.ui.thirdparty;

public class ThirdPartyBannerTUView {
}
