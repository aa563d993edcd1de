/*
 * Renders a Facebook NativeAd held by an AdNativeEntity. On load it inflates a layout, fills its
 * text and media views from the ad, registers views for clicks and adds the result to the
 * request's container. The caller's callback is wrapped twice and installed as the entity's ad
 * listener, and a readiness failure is reported through that same wrapped listener. The getters
 * read entity fields, and the second group of overrides forwards to the first group under other
 * names. Once a load passes the readiness check the entity is marked as shown, and isLoaded and
 * isReady report that flag from then on.
 */
package com.zaldavik.drama;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FacebookNativeAdRenderer extends AdHolder {

    /**
     * Supplies the NativeAd, readiness, shown flag, show scene, load time, unit id and value that
     * load and the getters read.
     */
    public final AdNativeEntity source;
    /**
     * Returned unchanged by getUnitId and getAdUnitId; rendering does not use it.
     */
    public final String placementId;

    public FacebookNativeAdRenderer(AdNativeEntity source, String placementId) {
        this.source = source;
        this.placementId = placementId;
    }

    /**
     * Precondition: the inflated layout must contain native_ad_root as a NativeAdLayout,
     * native_ad_choices_container as a LinearLayout, native_ad_icon and native_ad_media as
     * MediaView, and the title, body, social context, sponsored label and call-to-action ids as
     * TextView. Otherwise a cast or setText call throws before anything is added to the container.
     */
    @Override
    public final void load(RenderRequest req, Function1 callback) {
        ViewGroup container = req.container;
        // With no container the callback gets NO_CONTAINER directly, and the entity's listener,
        // scene and shown flag are left as they were.
        if (container == null) {
            callback.invoke(ActivityAdState.NO_CONTAINER);
            return;
        }

        int layoutRes = R.layout.veteratio;
        // req.type doubles as a layout resource id: type 0 inflates veteratio, and a nonzero id X
        // inflates X, so layoutRes is never 0 by inflation time.
        int renderLayout = req.type;
        if (renderLayout == 0) {
            renderLayout = R.layout.veteratio;
        }

        MultiActionFunction listener = new MultiActionFunction(6,
                this, callback);
        AdNativeEntity src = source;
        MultiActionFunction wrappedListener = new MultiActionFunction(2,
                src, listener);
        if (renderLayout != 0) {
            layoutRes = renderLayout;
        }
        // Installed before the readiness check, so an unready ad reports AD_INVALID through the
        // same wrapped listener the entity now holds.
        src.setAdListener((Function1) wrappedListener);
        String reqTag = req.tag;
        if (reqTag != null) {
            // A null tag keeps the entity's existing show scene, which getTitle and getRequestId
            // then return.
            src.setShowScene(reqTag);
        }
        if (!src.isReady()) {
            wrappedListener.invoke(AdErrorCode.AD_INVALID);
            return;
        }
        // Set before inflation, so isLoaded is already true if a later lookup or cast throws.
        src.setHadShowed(true);
        // Inflating with a null parent means the XML root's layout params are not applied; the
        // container gives the view its default params when it is added.
        View root = LayoutInflater.from(req.activity).inflate(layoutRes, null);
        NativeAd nativeAd = src.getAd();
        // Clears any earlier binding of this ad, so the registration below attaches it only to
        // this new view tree.
        nativeAd.unregisterView();
        View adRoot = root.findViewById(R.id.native_ad_root);
        NativeAdLayout nativeAdLayout = (NativeAdLayout) adRoot;
        AdOptionsView adOptionsView = new AdOptionsView(root.getContext(), nativeAd, nativeAdLayout);
        View choiceContainer = root.findViewById(R.id.native_ad_choices_container);
        LinearLayout adChoicesContainer = (LinearLayout) choiceContainer;

        // Clearing first leaves exactly one AdOptionsView in the choices container even if that
        // container already held children.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = root.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = root.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = root.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = root.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = root.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = root.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = root.findViewById(R.id.native_ad_cta);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space, so the layout does not shift when the ad has no call
        // to action; its text is still set.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action are passed as clickable views; body, social
        // context and sponsored label are left out of the list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                root, nativeAdMedia, nativeAdIcon, clickableViews);

        // The container's existing children stay, so each successful load appends one more ad
        // root.
        container.addView(root);
    }

    @Override
    public final long getDelay() {
        // No delay; getTimeoutMillis reports this same 0.
        return 0;
    }

    @Override
    public final long getTimeoutId() {
        // Returns the entity's load time, which getLoadTime also reports.
        return source.getLoadTime();
    }

    @Override
    public final String getTitle() {
        // The show scene comes from req.tag or setRequestId; whichever wrote it last wins.
        return source.getShowScene();
    }

    @Override
    public final AdType getFormat() {
        return AdType.NATIVE;
    }

    @Override
    public final String getUnitId() {
        return this.placementId;
    }

    @Override
    public final void setRequestId(String requestId) {
        // Writes the same show scene field that load sets from req.tag.
        source.setShowScene(requestId);
    }

    @Override
    public final boolean isLoaded() {
        // Reports the shown flag set in load, not the entity's own isReady.
        return source.getHadShowed();
    }

    @Override
    public final AdSourceType getSourceType() {
        return AdSourceType.FACEBOOK;
    }

    @Override
    public final Object getAdObject() {
        return source.getAd();
    }

    @Override
    public final void destroy() {
        // Any Throwable from getting or destroying the ad is caught and wrapped in a Result that
        // is discarded, so neither destroy nor release ever propagates a failure.
        try {
            Result.Companion companion = Result.Companion;
            source.getAd().destroy();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            Object result = ResultKt.createFailure(throwable);
        }
    }

    @Override
    public final String getAdUnitName() {
        return source.getUnitId();
    }

    @Override
    public final long getCacheDuration() {
        // 3600000 ms is one hour; getExpiryMillis reports the same value.
        return 3600000L;
    }

    @Override
    public final float getPrice() {
        // The entity's value, also returned by getPriceFloor.
        return source.getAdValue();
    }

    // The tracking controller's names answer through this holder's own.
    @Override
    public final AdType getAdType() {
        return getFormat();
    }

    @Override
    public final String getAdUnitId() {
        return getUnitId();
    }

    @Override
    public final String getRequestId() {
        return getTitle();
    }

    @Override
    public final Object getResponse() {
        return getAdObject();
    }

    @Override
    public final String getPlacement() {
        return getAdUnitName();
    }

    @Override
    public final long getExpiryMillis() {
        return getCacheDuration();
    }

    @Override
    public final long getTimeoutMillis() {
        return getDelay();
    }

    @Override
    public final long getLoadTime() {
        return getTimeoutId();
    }

    @Override
    public final float getPriceFloor() {
        return getPrice();
    }

    @Override
    public final boolean isReady() {
        // True once any load has passed the readiness check, whatever state the entity is in now.
        return isLoaded();
    }

    @Override
    public final void release() {
        // Inherits destroy's catching of every Throwable.
        destroy();
    }
}
