/*
 * Adapts the Moloco SDK to the AdRequestHandler2 model. It resolves string keys to SDK and
 * renderer activity classes, registers three function factories and reads the SDK version. The
 * keys are computed once, at class load, by StringFog.decrypt, and resolveClass compares incoming
 * keys against them. Several keys are aliases that resolve to the same class as their base key.
 * getSdkVersion and resolveClass return null instead of throwing when they have no answer, though
 * a null key makes resolveClass throw NullPointerException.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;

/** Maps keys to Moloco SDK classes and to the adapter's functions. */
public final class MolocoAdapter extends AdRequestHandler2 {
    /**
     * Each of the three function keys names one AdapterFunctionFactory kind in createFunctions.
     */
    public static final String keyFunctionKind2 = StringFog.decrypt("", "");
    public static final String keyFunctionKind1 = StringFog.decrypt("", "");
    public static final String keyFunctionKind0 = StringFog.decrypt("", "");
    public static final String keyMolocoInitParams = StringFog.decrypt("", "");
    public static final String keyMoloco = StringFog.decrypt("", "");
    public static final String keyMolocoAd = StringFog.decrypt("", "");
    public static final String keyAdFormatType = StringFog.decrypt("", "");
    public static final String keyAdShowListener = StringFog.decrypt("", "");
    public static final String keyBanner = StringFog.decrypt("", "");
    /**
     * Alias keys share a target with their base key: this one, like keyBanner, resolves to
     * Banner.class.
     */
    public static final String keyBannerAlias = StringFog.decrypt("",
            "");
    public static final String keyBannerAdShowListener = StringFog.decrypt("", "");
    public static final String keyFullscreenAd = StringFog.decrypt("", "");
    public static final String keyInterstitialAd = StringFog.decrypt("", "");
    public static final String keyInterstitialAdShowListener = StringFog.decrypt("", "");
    public static final String keyMediationInfo = StringFog.decrypt("", "");
    public static final String keyRewardedInterstitialAd = StringFog.decrypt("", "");
    public static final String keyRewardedInterstitialAdShowListener = StringFog.decrypt("",
            "");
    /**
     * keyMraidActivity, keyStaticAdActivity and keyVastActivity each have an alias key that
     * resolves to the same renderer activity class.
     */
    public static final String keyMraidActivity = StringFog.decrypt("", "");
    public static final String keyMraidActivityAlias = StringFog.decrypt("",
            "");
    public static final String keyStaticAdActivity = StringFog.decrypt("", "");
    public static final String keyStaticAdActivityAlias = StringFog.decrypt("",
            "");
    public static final String keyVastActivity = StringFog.decrypt("", "");
    public static final String keyVastActivityAlias = StringFog.decrypt("",
            "");

    @Override
    public final String getSdkVersion() {
        // Any Throwable, such as a failed cast or a null cache entry, is caught and turned into a
        // null version.
        try {
            // The second element of the cache's pair must be an InterstitialAdAdapter; anything
            // else throws ClassCastException, which the catch below handles.
            InterstitialAdAdapter reader = (InterstitialAdAdapter) CacheRepository.getInstance().second;
            String fieldName = StringFog.decrypt("", "");
            // getClass throws NullPointerException on a null reader, and the catch turns that into
            // a null result.
            reader.getClass();
            // The field is read from BuildConfig.class with a null instance, under the name
            // computed just above.
            return InterstitialAdAdapter.findStringField(null, BuildConfig.class, fieldName);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public final HashMap createFunctions() {
        // Each factory is bound to this adapter and a kind number; if two keys decrypt to equal
        // strings, the later put wins, so kind 0 would replace kind 1 or 2.
        HashMap functions = new HashMap();
        functions.put(keyFunctionKind2, new AdapterFunctionFactory(this, 2));
        functions.put(keyFunctionKind1, new AdapterFunctionFactory(this, 1));
        functions.put(keyFunctionKind0, new AdapterFunctionFactory(this, 0));
        return functions;
    }

    @Override
    public final Class resolveClass(String key) {
        int index;
        // First stage: the string's hashCode picks a candidate and equals confirms it, since
        // different strings can share a hash; a matching hash with unequal text gives -1. A null
        // key throws NullPointerException here.
        switch (key.hashCode()) {
            case -1984684559:
                index = key.equals(keyMoloco) ? 1 : -1;
                break;
            case -1940439161:
                index = key.equals(keyMolocoInitParams) ? 0 : -1;
                break;
            case -1921270373:
                index = key.equals(keyVastActivity) ? 18 : -1;
                break;
            case -1483746188:
                index = key.equals(keyAdFormatType) ? 3 : -1;
                break;
            case -1473265726:
                index = key.equals(keyBannerAlias) ? 6 : -1;
                break;
            case -1435839138:
                index = key.equals(keyFullscreenAd) ? 8 : -1;
                break;
            case -1413560652:
                index = key.equals(keyAdShowListener) ? 4 : -1;
                break;
            case -1323289850:
                index = key.equals(keyStaticAdActivityAlias) ? 17 : -1;
                break;
            case -789262976:
                index = key.equals(keyStaticAdActivity) ? 16 : -1;
                break;
            case -671875674:
                index = key.equals(keyMediationInfo) ? 11 : -1;
                break;
            case -556413696:
                index = key.equals(keyInterstitialAdShowListener) ? 10 : -1;
                break;
            case -543102915:
                index = key.equals(keyRewardedInterstitialAd) ? 12 : -1;
                break;
            case -517600968:
                index = key.equals(keyMraidActivityAlias) ? 15 : -1;
                break;
            case -316379660:
                index = key.equals(keyMolocoAd) ? 2 : -1;
                break;
            case 320151695:
                index = key.equals(keyInterstitialAd) ? 9 : -1;
                break;
            case 664452134:
                index = key.equals(keyVastActivityAlias) ? 19 : -1;
                break;
            case 704479150:
                index = key.equals(keyRewardedInterstitialAdShowListener) ? 13 : -1;
                break;
            case 1395486086:
                index = key.equals(keyMraidActivity) ? 14 : -1;
                break;
            case 1928690944:
                index = key.equals(keyBannerAdShowListener) ? 7 : -1;
                break;
            case 1982491468:
                index = key.equals(keyBanner) ? 5 : -1;
                break;
            // A key whose hashCode matches no case gets -1 without any equals check.
            default:
                index = -1;
                break;
        }
        // Second stage: the index chooses the class, and the pairs 5-6, 14-15, 16-17 and 18-19
        // each share one class. For example, a key equal to keyBannerAlias whose hash is
        // -1473265726 gets index 6 and returns Banner.class, while an unknown key gets -1 and
        // returns null.
        switch (index) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15:
                return MraidActivity.class;
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                return null;
        }
    }

    /**
     * The argument is passed straight to the AdRequestHandler2 constructor.
     */
    public MolocoAdapter(String adActivity) {
        super(adActivity);
    }
}
