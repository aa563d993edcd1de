/*
 * Runs one ad SDK call, chosen by the action id fixed at construction, and takes its inputs from
 * the argument list passed to apply. Ids 0 to 3 read or set an AdView, 4 to 13 read the child
 * views of a NativeAdView, 14 to 16 do the same for an AdManagerAdView, and 19 reads an
 * AppOpenAd's response info. Ids 17 and 18, and any other value, instead build a callback wrapper
 * from the holder, the first argument and the execution context.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Objects;

/** Performs one ad view operation, chosen by {@link #actionId}, on the given arguments. */
public final class AdViewFunction implements ArgFunction {
    public final int actionId;
    public final AdHolder adHolder;

    public AdViewFunction(AdHolder adHolder, int actionId) {
        this.actionId = actionId;
        this.adHolder = adHolder;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        // The id never changes after construction, so one instance always performs the same call;
        // setters return null and getters hand back the SDK's value directly.
        switch (actionId) {
            case 0: {
                // Calling getClass on the holder throws NullPointerException when it is null, so
                // every direct SDK case fails before it reads any argument if no holder was given.
                adHolder.getClass();
                ((AdView) ArgUtils.getArg(args, 0, AdView.class))
                        .setAdListener((AdListener) ArgUtils.getArg(args, 1, AdListener.class));
                return null;
            }
            case 1: {
                adHolder.getClass();
                return ((AdView) ArgUtils.getArg(args, 0, AdView.class)).getAdListener();
            }
            case 2: {
                adHolder.getClass();
                return ((AdView) ArgUtils.getArg(args, 0, AdView.class)).getAdUnitId();
            }
            case 3: {
                adHolder.getClass();
                return ((AdView) ArgUtils.getArg(args, 0, AdView.class)).getAdSize();
            }
            case 4: {
                adHolder.getClass();
                return ((NativeAdView) ArgUtils.getArg(args, 0, NativeAdView.class)).getStarRatingView();
            }
            case 5: {
                adHolder.getClass();
                return ((NativeAdView) ArgUtils.getArg(args, 0, NativeAdView.class)).getStoreView();
            }
            case 6: {
                adHolder.getClass();
                return ((NativeAdView) ArgUtils.getArg(args, 0, NativeAdView.class)).getPriceView();
            }
            case 7: {
                adHolder.getClass();
                return ((NativeAdView) ArgUtils.getArg(args, 0, NativeAdView.class)).getAdvertiserView();
            }
            case 8: {
                adHolder.getClass();
                return ((NativeAdView) ArgUtils.getArg(args, 0, NativeAdView.class)).getMediaView();
            }
            case 9: {
                adHolder.getClass();
                return ((NativeAdView) ArgUtils.getArg(args, 0, NativeAdView.class)).getImageView();
            }
            case 10: {
                adHolder.getClass();
                return ((NativeAdView) ArgUtils.getArg(args, 0, NativeAdView.class)).getIconView();
            }
            case 11: {
                adHolder.getClass();
                return ((NativeAdView) ArgUtils.getArg(args, 0, NativeAdView.class)).getHeadlineView();
            }
            case 12: {
                adHolder.getClass();
                return ((NativeAdView) ArgUtils.getArg(args, 0, NativeAdView.class)).getBodyView();
            }
            case 13: {
                adHolder.getClass();
                return ((NativeAdView) ArgUtils.getArg(args, 0, NativeAdView.class)).getCallToActionView();
            }
            case 14: {
                adHolder.getClass();
                ((AdManagerAdView) ArgUtils.getArg(args, 0, AdManagerAdView.class))
                        .setAdListener((AdListener) ArgUtils.getArg(args, 1, AdListener.class));
                return null;
            }
            case 15: {
                adHolder.getClass();
                return ((AdManagerAdView) ArgUtils.getArg(args, 0, AdManagerAdView.class)).getAdListener();
            }
            case 16: {
                adHolder.getClass();
                return ((AdManagerAdView) ArgUtils.getArg(args, 0, AdManagerAdView.class)).getAdUnitId();
            }
            case 17:
                // Objects.requireNonNull gives the same null check as getClass does in the other
                // cases; argument 0 is the full-screen callback to wrap.
                return new FullScreenCallbackAdLoader(Objects.requireNonNull(adHolder),
                        (FullScreenContentCallback) ArgUtils.getArg(args, 0, FullScreenContentCallback.class),
                        context);
            case 18:
                return new AppOpenLoadCallbackAdapter(Objects.requireNonNull(adHolder),
                        (AppOpenAd.AppOpenAdLoadCallback) ArgUtils.getArg(args, 0,
                                AppOpenAd.AppOpenAdLoadCallback.class),
                        context);
            case 19: {
                adHolder.getClass();
                return ((AppOpenAd) ArgUtils.getArg(args, 0, AppOpenAd.class)).getResponseInfo();
            }
            // Any id outside 0 to 19, negative ones included, lands here and wraps argument 0 as
            // an AdListener.
            default:
                return new AdEventForwarder(Objects.requireNonNull(adHolder),
                        (AdListener) ArgUtils.getArg(args, 0, AdListener.class), context);
        }
    }
}
