// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TUNativeImageView extends ImageView {
    public TUNativeImageView(Context context) {
        super(context);
    }

    public TUNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Images come from the ad network, which serves none here. */
    public void setImage(String url) {
    }
}
