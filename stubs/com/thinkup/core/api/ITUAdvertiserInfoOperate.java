// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.core.api;

import android.view.View;

public interface ITUAdvertiserInfoOperate {
    void showAdvertiserInfoDialog(View anchor, boolean fromUser);
}
