/*
 * Static helpers over a VirtiativActivity. One walks the activity's ad scenes, asks the current
 * episode player host to pull ad items for each showable payload, releases other payloads, and
 * then releases the list style. The other sorts two position collections the activity keeps and
 * joins each into comma-separated text.
 */
package com.zaldavik.drama;

import kotlin.collections.CollectionsKt;

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity;

public abstract class AdSceneUtils {
    public static final void processAdScenes(VirtiativActivity virtiativActivity) {
        StringDecoder.xorDecode(new byte[]{}, KeyBytes.key);
        // Each scene is handled on its own, so pullAdItems runs once for each showable scene. Two
        // showable scenes mean two pulls.
        for (Token n : virtiativActivity.getAdScenes$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            AdConfig2 nativeAdManager = AdConfig2.instance;
            if (AdConfig2.canShow(n.payload)) {
                // A non-null fragment that is not an EpisodePlayerHost throws ClassCastException
                // here. A null fragment skips the pull.
                EpisodePlayerHost currentDetailFragment$com_zaldavik_drama_V1_10_2_11002__202607281509_release = (EpisodePlayerHost) virtiativActivity.currentDetailFragment$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                if (currentDetailFragment$com_zaldavik_drama_V1_10_2_11002__202607281509_release != null) {
                    currentDetailFragment$com_zaldavik_drama_V1_10_2_11002__202607281509_release.pullAdItems();
                }
            } else if (!n.flagA) {
                // A payload that cannot show is released only when flagA is false. With flagA set,
                // the payload is left untouched.
                NativeLayoutBinder.releaseResources(n.payload);
            }
        }
        AdConfig2 nativeAdManager = AdConfig2.instance;
        // This runs after the loop on every call, even when the scene list is empty.
        NativeLayoutBinder.releaseResources(ItemStyles.listStyle);
    }

    public static final void sortEpisodePositions(VirtiativActivity virtiativActivity) {
        StringDecoder.xorDecode(new byte[]{}, KeyBytes.key);
        StringDecoder.xorDecode(new byte[]{}, KeyBytes.key);
        Logger2.instance.log(StringDecoder.xorDecode(new byte[]{}, KeyBytes.key));
        StringDecoder.xorDecode(new byte[]{}, KeyBytes.key);
        StringDecoder.xorDecode(new byte[]{}, KeyBytes.key);
        // Sorting before joining gives a fixed order: positions {5, 1, 3} become "1, 3, 5". A
        // limit of -1 means no truncation, so the "..." marker never appears.
        kotlin.collections.CollectionsKt.joinToString((Iterable) CollectionsKt.sorted((Iterable) virtiativActivity.getEpisodeNativeAdAttachedPagerPositions$com_zaldavik_drama_V1_10_2_11002__202607281509_release()), ", ", "", "", -1, "...", null);
        StringDecoder.xorDecode(new byte[]{}, KeyBytes.key);
        kotlin.collections.CollectionsKt.joinToString((Iterable) CollectionsKt.sorted((Iterable) virtiativActivity.getEpisodeNativeFirstSwipeHelpDone$com_zaldavik_drama_V1_10_2_11002__202607281509_release()), ", ", "", "", -1, "...", null);
    }
}
