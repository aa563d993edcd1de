/*
 * Describes the Unity Ads SDK to the adapter base class. It reports the version only up to the
 * first match of a separator, offers no functions, and maps two pairs of class-name strings to
 * Unity's AdUnitActivity and BannerView classes.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.banners.BannerView;

import java.util.HashMap;

public final class UnityAdapterInfo extends AdRequestHandler2 {

    public static final String ADUNIT_ACTIVITY_CLASS_ONE = StringFog.decrypt("", "");

    public static final String ADUNIT_ACTIVITY_CLASS_TWO = StringFog.decrypt("", "");

    public static final String BANNER_VIEW_CLASS_ONE = StringFog.decrypt("", "");

    public static final String BANNER_VIEW_CLASS_TWO = StringFog.decrypt("", "");

    public UnityAdapterInfo(String name) {
        super(name);
    }

    @Override
    public String getSdkVersion() {
        String version = UnityAds.getVersion();
        if (version != null) {
            // split treats the separator as a regular expression, and only the first component is
            // returned; a version with no match is returned whole.
            String[] components = version.split(StringFog.decrypt("", ""));
            return components[0];
        } else {
            // Null when Unity Ads reports no version.
            return null;
        }
    }

    @Override
    public HashMap createFunctions() {
        // A new, empty map on every call.
        return new HashMap();
    }

    @Override
    public Class resolveClass(String className) {
        // Both names in a pair map to the same class, and any other name gives null; a null
        // className throws NullPointerException.
        if (className.equals(ADUNIT_ACTIVITY_CLASS_ONE) || className.equals(ADUNIT_ACTIVITY_CLASS_TWO)) {
            return AdUnitActivity.class;
        }
        if (className.equals(BANNER_VIEW_CLASS_ONE) || className.equals(BANNER_VIEW_CLASS_TWO)) {
            return BannerView.class;
        }
        return null;
    }
}
