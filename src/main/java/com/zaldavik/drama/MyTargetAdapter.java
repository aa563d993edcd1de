/*
 * Adapts the myTarget SDK to the AdRequestHandler2 contract. It resolves the class names held in
 * the constants below to myTarget SDK classes, offers one named function for rewards, and reads
 * the SDK version. resolveClass works in two passes: a hash switch confirmed by equals picks an
 * index, and a second switch maps that index to a class. getSdkVersion reads a static field of
 * MyTargetVersion by reflection and falls back to a helper adapter from CacheRepository.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;

public final class MyTargetAdapter extends AdRequestHandler2 {
    /**
     * Each constant is a name that resolveClass or createFunctions looks up; resolveClass compares
     * names with equals, so a caller's text must match exactly.
     */
    public static final String CONFIG_CLASS = StringFog.decrypt("", "");
    public static final String MANAGER_CLASS = StringFog.decrypt("", "");
    public static final String VERSION_CLASS = StringFog.decrypt("", "");
    public static final String ACTIVITY_CLASS = StringFog.decrypt("", "");
    /**
     * This alias is a second name that resolves to the same MyTargetActivity class.
     */
    public static final String ACTIVITY_CLASS_ALIAS = StringFog.decrypt("",
            "");
    public static final String ACTIVITY_ENGINE_CLASS = StringFog.decrypt("", "");
    public static final String BASE_AD_CLASS = StringFog.decrypt("", "");
    public static final String VIDEO_DATA_CLASS = StringFog.decrypt("", "");
    public static final String IMAGE_DATA_CLASS = StringFog.decrypt("", "");
    public static final String AUDIO_DATA_CLASS = StringFog.decrypt("", "");
    public static final String BASE_INTERSTITIAL_AD_CLASS = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_AD_CLASS = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_AD_LISTENER_CLASS = StringFog.decrypt("", "");
    public static final String REWARD_CLASS = StringFog.decrypt("", "");
    public static final String REWARDED_AD_CLASS = StringFog.decrypt("", "");
    public static final String REWARDED_AD_LISTENER_CLASS = StringFog.decrypt("", "");
    public static final String CUSTOM_PARAMS_CLASS = StringFog.decrypt("", "");
    public static final String TARGET_VIEW_CLASS = StringFog.decrypt("", "");
    public static final String AD_SIZE_CLASS = StringFog.decrypt("", "");
    public static final String TARGET_VIEW_LISTENER_CLASS = StringFog.decrypt("", "");
    /**
     * The only key that createFunctions registers.
     */
    public static final String REWARD_HANDLER_KEY = StringFog.decrypt("", "");

    public MyTargetAdapter(String str) {
        // The string goes to AdRequestHandler2 unchanged.
        super(str);
    }

    @Override // com.zaldavik.drama.AdRequestHandler2
    public final HashMap createFunctions() {
        // A new map is built on each call, holding one RewardTypeHandler tied to this adapter
        // under REWARD_HANDLER_KEY.
        HashMap hashMap = new HashMap();
        hashMap.put(REWARD_HANDLER_KEY, new RewardTypeHandler(this));
        return hashMap;
    }

    @Override // com.zaldavik.drama.AdRequestHandler2
    public final Class resolveClass(String str) {
        // index carries the first switch's result into the second switch.
        int index;
        // The first switch turns the name into an index. It branches on the hash code and then
        // confirms with equals, because different strings can share a hash; a hash match with
        // different text falls to -1.
        switch (str.hashCode()) {
            // Trace: for AUDIO_DATA_CLASS, equals succeeds here, index becomes 9, and the second
            // switch returns AudioData.
            case -2103294848:
                if (str.equals(AUDIO_DATA_CLASS)) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1850459313:
                if (str.equals(REWARD_CLASS)) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1766129765:
                if (str.equals(VERSION_CLASS)) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1282477456:
                if (str.equals(MANAGER_CLASS)) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -958537051:
                if (str.equals(VIDEO_DATA_CLASS)) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -609786639:
                if (str.equals(REWARDED_AD_CLASS)) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -498709917:
                if (str.equals(INTERSTITIAL_AD_LISTENER_CLASS)) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -393802555:
                if (str.equals(REWARDED_AD_LISTENER_CLASS)) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 65555862:
                if (str.equals(TARGET_VIEW_LISTENER_CLASS)) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (str.equals(INTERSTITIAL_AD_CLASS)) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 421929408:
                if (str.equals(BASE_INTERSTITIAL_AD_CLASS)) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 448638071:
                if (str.equals(CUSTOM_PARAMS_CLASS)) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 487251537:
                if (str.equals(ACTIVITY_ENGINE_CLASS)) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 544598087:
                // ACTIVITY_CLASS (index 3) and this alias (index 4) both end at MyTargetActivity
                // through the shared case below.
                if (str.equals(ACTIVITY_CLASS_ALIAS)) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1125320581:
                if (str.equals(IMAGE_DATA_CLASS)) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 1146816194:
                if (str.equals(TARGET_VIEW_CLASS)) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 1413638316:
                if (str.equals(ACTIVITY_CLASS)) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1955824356:
                if (str.equals(AD_SIZE_CLASS)) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 1982630644:
                if (str.equals(BASE_AD_CLASS)) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 2040577055:
                if (str.equals(CONFIG_CLASS)) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                // A name whose hash code is not listed also gets index -1.
                index = -1;
                break;
        }
        // Indices 0 to 19 map to classes, and -1 reaches default and returns null, so callers must
        // treat an unknown name as a null result rather than as an exception.
        switch (index) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                // Nested types such as MyTargetActivity.ActivityEngine are returned directly and
                // are reached only through their own constant.
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                // Any name other than the twenty class-name constants ends here.
                return null;
        }
    }

    @Override // com.zaldavik.drama.AdRequestHandler2
    public final String getSdkVersion() {
        // version stays null unless the fallback lookup succeeds, so both failing paths end in
        // null.
        String version = null;
        try {
            // The primary path reads a static field of MyTargetVersion by reflection and casts it
            // to String. A missing field, an access failure or a value that is not a String throws
            // and sends control to the fallback.
            return (String) MyTargetVersion.class.getDeclaredField(StringFog.decrypt("", "")).get(null);
        } catch (Exception e) {
            try {
                // The fallback takes the second value of the CacheRepository instance as an
                // InterstitialAdAdapter; a wrong type throws ClassCastException, which the inner
                // catch turns into a null result.
                InterstitialAdAdapter adapter = (InterstitialAdAdapter) CacheRepository.getInstance().second;
                Class<MyTargetVersion> versionClass = MyTargetVersion.class;
                String fieldName = StringFog.decrypt("", "");
                // This throws for a null adapter, and that case also ends in null.
                adapter.getClass();
                // findStringField gets the same class and field name, with null as its first
                // argument.
                version = InterstitialAdAdapter.findStringField(null, versionClass, fieldName);
            } catch (Exception ignored) {}
            return version;
        }
    }
}
