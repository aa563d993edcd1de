// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.Map;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdStatusInfo;

public class TUBannerView extends FrameLayout {
    private TUBannerListener listener;
    private String placementId;
    private Map<String, Object> localExtra;

    public TUBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(TUBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /** No ad is served: the listener hears "no fill". */
    public void loadAd() {
        TUBannerListener l = listener;
        if (l != null) {
            AdError.postNoFill(l::onBannerFailed);
        }
    }

    public TUAdStatusInfo checkAdStatus() {
        return new TUAdStatusInfo(false, false);
    }

    public void destroy() {
        listener = null;
    }
}
