/*
 * Inserts a detail-page draw ad into a drama feed. Starting from the current page, insertDrawAd
 * looks for the next episode whose index is among the configured ad positions and has no ad yet,
 * skipping one item that is already an ad. It builds the ad view and places a placeholder record
 * just after that episode. It then records the episode as filled, resubmits the list to the pager
 * adapter and registers a show action on the hosting activity. Both calls share the same positions
 * list, filled-episode list and data list on the Tracvei.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;
import zalrono.sticrea.bolbonus.counratin.Tracvei;

public abstract class DrawAdHelper {

    /**
     * Returns at once when there are no ad positions, whether the list is null or empty. Otherwise
     * it reads the draw ad provider.
     */
    public static final void loadDrawAdIfNeeded(Tracvei tracvei) {
        byte[] emptyBytes = new byte[0];
        byte[] key = com.zaldavik.drama.ByteKeys.key;
        StringDecoder.xorDecode(emptyBytes, com.zaldavik.drama.ByteKeys.key);
        List positions = tracvei.getDetailDrawAdPositions$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        if (positions == null || positions.isEmpty()) {
            return;
        }
        tracvei.getDrawAdProvider$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
    }

    // 在当前页之后的广告位剧集后面插入详情页 Draw 广告
    public static final void insertDrawAd(Tracvei tracvei, int pageIndex) {
        byte[] emptyBytes = new byte[0];
        byte[] key = com.zaldavik.drama.ByteKeys.key;
        byte[] decodeKey = com.zaldavik.drama.ByteKeys.key;
        StringDecoder.xorDecode(emptyBytes, decodeKey);
        StringDecoder.xorDecode(new byte[0], decodeKey);
        StringDecoder.xorDecode(new byte[0], decodeKey);
        StringDecoder.xorDecode(new byte[0], decodeKey);
        // Mode 2 is used here; later it is invoked with the insert position and episode index and
        // yields the ad View, or null when none can be built.
        DramaPageEventHandler createView = new DramaPageEventHandler(tracvei, 2);
        StringDecoder.xorDecode(new byte[0], decodeKey);
        List adPositions = tracvei.getDetailDrawAdPositions$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        Pair adPair = null;
        // Every break out of this block leaves adPair null or set. When it is null, nothing is
        // inserted and nothing is loaded.
        findSlot: {
            if (adPositions != null) {
                List episodePositions = adPositions.isEmpty() ? null : adPositions;
                if (episodePositions != null) {
                    // For example, pageIndex 3 checks item 4 first. Item 4 must lie inside the
                    // current data list.
                    int nextIndex = pageIndex + 1;
                    if (nextIndex < tracvei.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release().size()) {
                        PlayRecord nextItem = DramaPlayHelper.getEpisodeAt(tracvei, nextIndex);
                        if (nextItem != null && nextItem.source == CoverSource.DEFAULT) {
                            // 下一个item已是广告，再往后取一个item作为插入位置
                            nextIndex = pageIndex + 2;
                            nextItem = DramaPlayHelper.getEpisodeAt(tracvei, nextIndex);
                            // The method gives up when the item after the existing ad is missing
                            // or is also an ad. It never looks past pageIndex + 2.
                            if (nextItem == null || nextItem.source == CoverSource.DEFAULT) {
                                break findSlot;
                            }
                        }

                        if (nextItem != null) {
                            // 判断下一个item是否为详情页广告位
                            int episodeIndex = nextItem.episodeIndex;
                            // The filled-episode list stops the same episode from getting a second
                            // ad when the user returns to this page.
                            if (episodePositions.contains(episodeIndex) && !tracvei.getDetailDrawAdPositionsHasAdd$com_zaldavik_drama_V1_10_2_11002__202607281509_release().contains(episodeIndex)) {
                                adPair = TuplesKt.to(nextIndex, nextItem);
                                break findSlot;
                            }
                        }
                    }
                }
            }
        }

        if (adPair != null) {
            int position = ((Number)adPair.component1()).intValue();
            int episodeIndex = ((PlayRecord)adPair.component2()).episodeIndex;
            StringDecoder.xorDecode(new byte[0], decodeKey);
            StringDecoder.xorDecode(new byte[0], decodeKey);
            // The ad goes directly after the chosen episode. For example, with adPair (4, episode
            // 7), the view is created for position 5.
            View container = (View)createView.invoke(position + 1, episodeIndex);
            if (container != null) {
                // The placeholder takes source DEFAULT, the marker the slot search treats as an
                // ad. It takes the episode's index, so later searches skip over it.
                PlayRecord model = new PlayRecord("", null, -1, episodeIndex, CoverSource.DEFAULT, container, null, null, false, System.currentTimeMillis());
                tracvei.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release().add(position + 1, model);
                // The episode is marked as filled only once a view exists. A null view leaves it
                // free for a later attempt.
                tracvei.getDetailDrawAdPositionsHasAdd$com_zaldavik_drama_V1_10_2_11002__202607281509_release().add(episodeIndex);
                StringDecoder.xorDecode(new byte[0], decodeKey);
                StringDecoder.xorDecode(new byte[0], decodeKey);
                container.hashCode();
                StringDecoder.xorDecode(new byte[0], decodeKey);
                StringDecoder.xorDecode(new byte[0], decodeKey);
                StringDecoder.xorDecode(new byte[0], decodeKey);
                StringDecoder.xorDecode(new byte[0], decodeKey);
                Objects.toString(tracvei.getDetailDrawAdPositionsHasAdd$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                StringDecoder.xorDecode(new byte[0], decodeKey);
                StringDecoder.xorDecode(new byte[0], decodeKey);
                tracvei.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release().size();
                ListAdapter adapter = tracvei.getViewPagerAdapter$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                if (adapter != null) {
                    // A fresh copy is submitted because ListAdapter ignores a submitList call with
                    // the same list instance it already holds, and would not show the insert.
                    adapter.submitList(CollectionsKt.toList((Iterable)tracvei.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release()));
                }
                Marker5 provider = tracvei.getDrawAdProvider$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                if (provider != null) {
                    // The cast assumes the provider is an ActivityDrawAdProvider. Its holder keeps
                    // the activity only weakly, so a collected activity gets no show action.
                    ActivityDrawAdProvider drawAdProvider = (ActivityDrawAdProvider) provider;
                    StringDecoder.xorDecode(new byte[0], decodeKey);
                    LatenlatActivity activity = (LatenlatActivity) ((WeakReference) drawAdProvider.holder.primary).get();
                    if (activity != null) {
                        StringDecoder.xorDecode(new byte[0], decodeKey);
                        StringDecoder.xorDecode(new byte[0], decodeKey);
                        // The show action is keyed by episode index, not by pager position, so it
                        // matches the inserted ad's record.
                        activity.getDoOnNatShowAtPagerPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                                .put(episodeIndex, new NativeAdShowAction(0, activity, container));
                    }
                }

                loadDrawAdIfNeeded(tracvei);
            } else {
                StringDecoder.xorDecode(new byte[0], decodeKey);
                StringDecoder.xorDecode(new byte[0], decodeKey);
                // loadDrawAdIfNeeded runs after a match whether or not the ad view could be built.
                loadDrawAdIfNeeded(tracvei);
            }
        }
    }
}
