// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.nativead.api;

import android.graphics.Bitmap;
import android.view.View;
import java.util.List;

import com.thinkup.core.api.ITUAdvertiserInfoOperate;

public interface TUNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getIconImageUrl();

    String getMainImageUrl();

    int getMainImageWidth();

    int getMainImageHeight();

    List<String> getImageUrlList();

    String getAdFrom();

    String getDomain();

    String getWarning();

    String getAdChoiceIconUrl();

    Bitmap getAdLogo();

    View getAdMediaView(Object... args);

    View getAdLogoView();

    View getAdIconView();

    ITUAdvertiserInfoOperate getAdvertiserInfoOperate();
}
