/*
 * Inserts native ad views into an episode list adapter at positions queued in pendingPositions.
 * Each queued key is in content-index space and is shifted by the number of ads already placed at
 * or before it, which gives its adapter (pager) index. insertPendingNativeAds asks the activity
 * held by the helper whether an ad may go at that index, builds a dialog-style view or a
 * full-screen native view, and records the index in the activity, the placement config and the
 * adapter. Keys inserted in a pass are dropped from the queue, and all other keys stay pending for
 * a later call.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import zalrono.absuespoi.restescu.populipa.Embemica;
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Petroctru;

public final class NativeAdInserter {

    public final AdPlacementConfig adHost;
    public final EpisodeListAdapter adapter;
    /**
     * Null when adHost is null, and insertPendingNativeAds then returns at once. Its first is used
     * as the activity and its second as the AdPlacementConfig whose adViews list receives each
     * inserted view.
     */
    public final InterstitialAdAdapter insertionHelper;

    // 已插入广告的位置（adapter.items 索引）
    public final ArrayList insertedPositions;
    // 所有广告插入索引（insertedIndex）
    public final ArrayList adPositions;
    // 待插入的广告位置，AdView 准备好后才执行插入
    public final ArrayList pendingPositions;

    static {
        StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.key);
    }

    public NativeAdInserter(AdPlacementConfig adHost, EpisodeListAdapter adapter) {
        byte[] dotP = {};
        byte[] key = ByteKeyHolder4.key;
        StringDecoder.xorDecode(dotP, key);

        this.adHost = adHost;
        this.adapter = adapter;
        // The activity is taken from adHost.secondary, so that field must hold a VirtiativActivity
        // or the cast throws ClassCastException.
        this.insertionHelper = adHost != null ? new InterstitialAdAdapter(11, (VirtiativActivity) adHost.secondary, adHost) : null;
        this.insertedPositions = new ArrayList();
        this.adPositions = new ArrayList();
        this.pendingPositions = new ArrayList();
        return;
    }

    /**
     * 将待插入的 AdView 插入到 RecyclerView
     */
    public final void insertPendingNativeAds() {
        InterstitialAdAdapter insertionHelper = this.insertionHelper;
        if (insertionHelper == null || pendingPositions.isEmpty()) {
            return;
        }
        // Inserted keys are collected here and removed from pendingPositions only after the loop,
        // so the indexed walk over the queue is not disturbed.
        ArrayList insertedKeys = new ArrayList();
        int size = pendingPositions.size();
        int index = 0;
        while (index < size) {
            int currentKey = ((Number) pendingPositions.get(index)).intValue();
            index++;
            // 统计不大于 currentKey 的已插入广告数，得到实际的 pager 位置
            int insertedBefore;
            if (adPositions != null && adPositions.isEmpty()) {
                insertedBefore = 0;
            } else {
                int adCount = adPositions.size();
                int adIndex = 0;
                insertedBefore = 0;
                while (adIndex < adCount) {
                    int adPosition = ((Number) adPositions.get(adIndex)).intValue();
                    adIndex++;
                    // Only ads whose key is at or before currentKey are counted, and
                    // throwCountOverflow guards against the counter wrapping. Example: with
                    // adPositions [3, 8] and currentKey 8, insertedBefore is 2 and pagerPosition
                    // is 10.
                    if (adPosition <= currentKey && ++insertedBefore < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            int pagerPosition = currentKey + insertedBefore;
            // An index equal to the item count is allowed because ArrayList.add accepts the end
            // position, while larger indexes leave the key pending.
            if (pagerPosition <= adapter.items.size()) {
                byte[] dotP = {};
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(dotP, key);
                VirtiativActivity virtiativActivity = (VirtiativActivity) insertionHelper.first;
                FrameLayout nativeAdWrapper;
                // A key before the activity's start index gets no view, so it stays queued.
                if (currentKey < virtiativActivity.getStartFromIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
                    Logger2.logger.loge(StringDecoder.xorDecode(new byte[]{}, key));
                    StringDecoder.xorDecode(new byte[]{}, key);
                    StringDecoder.xorDecode(new byte[]{}, key);
                    virtiativActivity.getStartFromIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                    nativeAdWrapper = null;
                } else if (currentKey < virtiativActivity.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
                    Logger2.logger.loge(StringDecoder.xorDecode(new byte[]{}, key));
                    StringDecoder.xorDecode(new byte[]{}, key);
                    StringDecoder.xorDecode(new byte[]{}, key);
                    virtiativActivity.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                    nativeAdWrapper = null;
                } else if (!virtiativActivity.getOnObtainAdViewLastPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                        .contains(pagerPosition)) {
                    Logger2 viewDelegate = Logger2.logger;
                    viewDelegate.loge(StringDecoder.xorDecode(new byte[]{}, key));
                    StringDecoder.xorDecode(new byte[]{}, key);
                    StringDecoder.xorDecode(new byte[]{}, key);
                    StringDecoder.xorDecode(new byte[]{}, key);
                    virtiativActivity.isFromDeeplink$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                    StringDecoder.xorDecode(new byte[]{}, key);
                    virtiativActivity.isPreferredTypeShowed$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                    StringDecoder.xorDecode(new byte[]{}, key);
                    AdConfig2 nativeAdManager = AdConfig2.instance;
                    NativeAdConfig2 dialogStyle = ItemStyles.dialogStyle;
                    if (!AdConfig2.canShow(dialogStyle)) {
                        AdConfig2.canShow(ItemStyles.toastStyle);
                    }
                    // The dialog path is taken once: if the preferred type has not been shown and
                    // the dialog or toast style can show, the flag is set so later positions use
                    // the native path, and this position is remembered as the front native ad
                    // position.
                    if (!virtiativActivity.isPreferredTypeShowed$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                            && (AdConfig2.canShow(dialogStyle) || AdConfig2.canShow(ItemStyles.toastStyle))) {
                        virtiativActivity.setPreferredTypeShowed$com_zaldavik_drama_V1_10_2_11002__202607281509_release(true);
                        virtiativActivity.setFrontNativeAdViewPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release(pagerPosition);
                        Petroctru dialog = new Petroctru(virtiativActivity);
                        String string13 = virtiativActivity.getString(R.string.lacoupo);
                        StringDecoder.xorDecode(new byte[]{}, key);
                        nativeAdWrapper = dialog.setTitle(string13).setAdScenes(dialogStyle, ItemStyles.toastStyle)
                                .setOnConfirmClickListener(new ActionDispatcher4(virtiativActivity, 22));
                    } else if (virtiativActivity.getPlayerAdPolicy$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                            .getActiveConfig() != null) {
                        // Uses the first ad scene; CollectionsKt.first throws
                        // NoSuchElementException if the list is empty.
                        Token token = CollectionsKt.first(virtiativActivity.getAdScenes$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                        // The position is recorded before canShow is checked, so a position whose
                        // ad cannot show is not tried again on later passes.
                        virtiativActivity.getOnObtainAdViewLastPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                                .add(Integer.valueOf(pagerPosition));
                        boolean canShow = AdConfig2.canShow(token.payload);
                        NativeAdConfig2 adInfo = token.payload;
                        if (canShow) {
                            viewDelegate.loge(StringDecoder.xorDecode(new byte[]{}, key));
                            StringDecoder.xorDecode(new byte[]{}, key);
                            Embemica embemica = new Embemica(virtiativActivity);
                            embemica.setId(R.id.player_nat);
                            embemica.setFullScreen();
                            token.flagA = true;
                            token.flagB = false;
                            nativeAdWrapper = nativeAdManager.loadAd(virtiativActivity, adInfo, embemica);
                            if (nativeAdWrapper != null) {
                                // When a view is returned, its close view is pushed down to the
                                // status bar height plus 2 dp converted to pixels, and only if its
                                // layout params support margins.
                                int statusBarHeight = CrashLogHelper.getStatusBarHeight();
                                int topMargin = DimensionUtils.dp2px(2) + statusBarHeight;
                                View closeView = nativeAdWrapper.findViewById(R.id.gigalde);
                                if (closeView != null) {
                                    ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
                                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                                    if (marginLayoutParams != null) {
                                        marginLayoutParams.topMargin = topMargin;
                                    }
                                }
                            }
                        } else {
                            viewDelegate.loge(StringDecoder.xorDecode(new byte[]{}, key));
                            StringDecoder.xorDecode(new byte[]{}, key);
                            // When the ad cannot show, its resources are released and no view is
                            // inserted for this key.
                            NativeLayoutBinder.releaseResources(adInfo);
                            nativeAdWrapper = null;
                        }
                    } else {
                        nativeAdWrapper = null;
                    }
                } else {
                    Logger2.logger.loge(StringDecoder.xorDecode(new byte[]{}, key));
                    StringDecoder.xorDecode(new byte[]{}, key);
                    StringDecoder.xorDecode(new byte[]{}, key);
                    nativeAdWrapper = null;
                }
                // A built view is added to the placement's adViews and marked as attached at this
                // pager position. It is also cleared from the first-swipe-help set, and then the
                // activity's episode positions are re-sorted.
                if (nativeAdWrapper != null) {
                    ((ArrayList) ((AdPlacementConfig) insertionHelper.second).adViews).add(nativeAdWrapper);
                    StringDecoder.xorDecode(new byte[]{}, key);
                    virtiativActivity.getEpisodeNativeAdAttachedPagerPositions$com_zaldavik_drama_V1_10_2_11002__202607281509_release().add(pagerPosition);
                    virtiativActivity.getEpisodeNativeFirstSwipeHelpDone$com_zaldavik_drama_V1_10_2_11002__202607281509_release().remove(pagerPosition);
                    Logger2.logger.loge(StringDecoder.xorDecode(new byte[]{}, key));
                    StringDecoder.xorDecode(new byte[]{}, key);
                    StringDecoder.xorDecode(new byte[]{}, key);
                    AdSceneUtils.sortEpisodePositions(virtiativActivity);
                } else {
                    nativeAdWrapper = null;
                }
                if (nativeAdWrapper != null) {
                    // adPositions is kept sorted, and later keys in the same pass count this new
                    // entry. For example, after inserting key 5, a later key 7 is shifted by one
                    // more.
                    this.adPositions.add(Integer.valueOf(currentKey));
                    CollectionsKt.sort(this.adPositions);
                    FrameLayoutViewHolder holder = new FrameLayoutViewHolder(nativeAdWrapper);
                    EpisodeListAdapter adapter = this.adapter;
                    // The view is inserted into items and the exact index is notified, which keeps
                    // RecyclerView's positions in step with items.
                    adapter.items.add(pagerPosition, holder);
                    adapter.notifyItemInserted(pagerPosition);
                    // insertedPositions holds adapter indexes, while adPositions holds content
                    // keys.
                    this.insertedPositions.add(Integer.valueOf(pagerPosition));
                    insertedKeys.add(Integer.valueOf(currentKey));
                    byte[] dotP3 = {};
                    byte[] key3 = ByteKeyHolder4.key;
                    StringDecoder.xorDecode(dotP3, key3);
                    StringDecoder.xorDecode(new byte[]{}, key3);
                }
            }
        }
        // Converting to a set removes all occurrences of each inserted key, including duplicates
        // queued more than once.
        pendingPositions.removeAll((Collection) CollectionsKt.toSet(insertedKeys));
    }
}
