/*
 * Supplies native ad views to the short-play SDK's draw-ad feed for DepstuffActivity. For each
 * index the SDK asks for, onObtainAdView checks the activity's start position, current index and
 * already-requested indexes. It then takes the first ad scene token and either builds and loads a
 * full-screen Embemica ad or releases the payload. Each view it returns is kept in the shared
 * NativeAdPool, and onDestroy detaches and clears those views. The activity's attached-position
 * and swipe-help sets are updated so later layout refreshes can find the ad pages.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.shortplay.api.PSSDK;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import zalrono.absuespoi.restescu.populipa.Embemica;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;

public final class NativeAdProvider implements PSSDK.DrawAdProvider {
    public final DepstuffActivity activity;
    public final NativeAdPool adPool;

    public NativeAdProvider(DepstuffActivity depstuffActivity, NativeAdPool nativeAdPool) {
        this.activity = depstuffActivity;
        this.adPool = nativeAdPool;
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK.DrawAdProvider
    public final void onDestroy() {
        // Each pooled view is removed from its parent before the list is cleared. A view without a
        // ViewGroup parent is simply dropped from the list.
        ArrayList arrayList = this.adPool.views;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            ViewParent parent = view.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        arrayList.clear();
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK.DrawAdProvider
    public final void onPrepareAd() {
    }

    @Override // com.bytedance.sdk.shortplay.api.PSSDK.DrawAdProvider
    public final View onObtainAdView(int index, int position) {
        EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
        DepstuffActivity depstuffActivity = this.activity;
        Embemica adView = null;
        // Positions before the activity's start index never get an ad; the method returns null.
        if (position < depstuffActivity.getStartFromIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
        } else if (index < depstuffActivity.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
        } else if (depstuffActivity.getOnObtainAdViewLastPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release().contains(Integer.valueOf(index))) {
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
        } else {
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            // Without native ad settings in the player ad policy, no ad is attempted and the
            // result is null.
            if (depstuffActivity.getPlayerAdPolicy$com_zaldavik_drama_V1_10_2_11002__202607281509_release().nativeAdSettings() != null) {
                EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
                // Only the first ad scene is used; an empty scene list yields null without
                // recording the index.
                Token token = (Token) CollectionsKt.firstOrNull(depstuffActivity.getAdScenes$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                if (token != null) {
                    // The index is recorded before the canShow check, so a rejected payload also
                    // counts as tried and is never retried for this index.
                    depstuffActivity.getOnObtainAdViewLastPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release().add(Integer.valueOf(index));
                    AdConfig2 nativeAdManager = AdConfig2.instance;
                    NativeAdConfig2 payload = token.payload;
                    // When the payload cannot be shown, its resources are released and the method
                    // returns null.
                    if (AdConfig2.canShow(payload)) {
                        EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
                        EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
                        Embemica embemica = new Embemica(this.activity);
                        embemica.setId(R.id.player_nat);
                        embemica.setFullScreen();
                        // loadAd may return null, in which case the top margin and all the
                        // bookkeeping below are skipped.
                        adView = nativeAdManager.loadAd(depstuffActivity, payload, embemica);
                        if (adView != null) {
                            ViewMarginHelper.applyTopMargin(adView);
                        }
                    } else {
                        EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
                        EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
                        NativeLayoutBinder.releaseResources(payload);
                    }
                }
            }
        }
        // Only a real view is pooled, so onDestroy can detach it later. Its pager index is marked
        // as attached and cleared from the first-swipe-help set, and then ad positions are
        // refreshed.
        if (adView != null) {
            this.adPool.views.add(adView);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            this.activity.getEpisodeNativeAdAttachedPagerPositions$com_zaldavik_drama_V1_10_2_11002__202607281509_release().add(index);
            this.activity.getEpisodeNativeFirstSwipeHelpDone$com_zaldavik_drama_V1_10_2_11002__202607281509_release().remove(index);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            EncodeConstants.xorDecode(new byte[0], ByteKeys.key);
            ViewMarginHelper.refreshNativeAdPositions(this.activity);
        }
        return adView;
    }
}
