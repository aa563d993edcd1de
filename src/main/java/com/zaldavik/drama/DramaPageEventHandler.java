/*
 * Handles three kinds of callbacks that each take two Integers, with the kind field fixed at
 * construction choosing which one runs. Kind 0 treats the first argument as a player event id.
 * When the host has drama info, it forwards episode selection, move-to-next on click, error
 * display, progress and share handling, and loading-animation changes to the host's listener and
 * views. Kind 1 reacts to page scrolls: it clears the loading state and cover, reports the scroll
 * and counts scrolls toward immersive mode. Any other kind asks the host's draw-ad provider for a
 * native ad view for a pager position and returns that view or null. The other two kinds return
 * Unit.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.JOWOSdk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import zalrono.absuespoi.restescu.populipa.Embemica;
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;
import zalrono.sticrea.bolbonus.counratin.Tracvei;
import zalrono.sticrea.bolbonus.counratin.passratio.Fieabl;
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato;

/**
 * Both arguments are cast to Integer, so any other argument type throws ClassCastException for
 * every kind. A null first argument throws NullPointerException when it is unboxed.
 */
public final class DramaPageEventHandler implements Function2 {
    /**
     * 0 selects the player-event branch, 1 the page-scroll branch, and any other value the ad-view
     * branch.
     */
    public final int kind;
    public final Tracvei host;

    public DramaPageEventHandler(Tracvei host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * The dramaInfo argument is not stored, and kind is fixed at 1, so this instance always runs
     * the page-scroll branch.
     */
    public DramaPageEventHandler(Tracvei host, DramaInfo dramaInfo) {
        this.kind = 1;
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Integer num = (Integer) p0;
        switch (i) {
            case 0:
                int eventId = num.intValue();
                ((Integer) p1).intValue();
                StringDecoder.xorDecode(new byte[0], StringKeys.key);
                DramaInfo dramaInfo = this.host.getDramaInfo$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                // Without drama info on the host, every event id is ignored and Unit is returned.
                if (dramaInfo != null) {
                    // Ids 5, 6 and any value not listed match no case and do nothing.
                    switch (eventId) {
                        case 1:
                            ImmersivePlayerListener listener = this.host.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                            if (listener != null) {
                                dramaInfo.getDramaNum();
                                // The second argument passed here is the event id itself, which is
                                // always 1 in this case.
                                listener.onEpisodeSelected(dramaInfo, eventId);
                            }
                            break;
                        case 2:
                            // Drama info is read again and null-checked before the event id, 2
                            // here, is passed to onEpisodeSelected.
                            DramaInfo selectedInfo = this.host.getDramaInfo$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                            if (selectedInfo != null) {
                                ImmersivePlayerListener selectedListener = this.host.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                                if (selectedListener != null) {
                                    selectedInfo.getDramaNum();
                                    selectedListener.onEpisodeSelected(selectedInfo, eventId);
                                }
                                PlayRecord episodeAt = DramaPlayHelper.getEpisodeAt(this.host, this.host.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                                // Only a record whose cover source is ITEM gets its item view
                                // rebound; any other source, or a missing record, skips this step.
                                if (episodeAt != null && episodeAt.source == CoverSource.ITEM) {
                                    FrameLayout frameLayout = episodeAt.container;
                                    if (frameLayout != null) {
                                        // Only the first Fieabl child found in the container is
                                        // rebound; if there is none, firstOrNull gives null and
                                        // nothing is bound.
                                        Fieabl fieabl = (Fieabl) CollectionsKt.firstOrNull(ViewUtils3.findChildrenOfType(frameLayout, Fieabl.class));
                                        if (fieabl != null) {
                                            fieabl.bindItemData(this.host, selectedInfo, DramaPlayHelper.getEpisodeNumber(this.host, this.host.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release()));
                                        }
                                    }
                                }
                            }
                            break;
                        case 3:
                            DramaInfo clickedInfo = this.host.getDramaInfo$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                            if (clickedInfo != null) {
                                // The episode number is taken before any page change, so the
                                // listener is told about the episode that was clicked, not the
                                // next one.
                                int episodeNumber = DramaPlayHelper.getEpisodeNumber(this.host, this.host.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                                // Example: with 5 items and current index 2, 2 < 4, so the
                                // listener is notified and the pager moves to index 3 with
                                // animation.
                                if (this.host.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release() < this.host.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release().size() - 1) {
                                    StringDecoder.xorDecode(new byte[0], StringKeys.key);
                                    StringDecoder.xorDecode(new byte[0], StringKeys.key);
                                    ImmersivePlayerListener nextListener = this.host.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                                    if (nextListener != null) {
                                        nextListener.onEpisodeClicked(clickedInfo, episodeNumber);
                                    }
                                    this.host.setViewPagerItem$com_zaldavik_drama_V1_10_2_11002__202607281509_release(this.host.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release() + 1, true);
                                } else if (this.host.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release() == this.host.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release().size() - 1) {
                                    ImmersivePlayerListener lastListener = this.host.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                                    if (lastListener != null) {
                                        lastListener.onEpisodeClicked(clickedInfo, episodeNumber);
                                    }
                                }
                            }
                            break;
                        case 4:
                            // Event 4 only shows the error view; it notifies no listener.
                            View errorView = this.host.getErrorView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                            if (errorView != null) {
                                ViewUtils3.makeVisible(errorView);
                            }
                            break;
                        case 7:
                            DramaInfo sharedInfo = this.host.getDramaInfo$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                            if (sharedInfo != null) {
                                int sharedEpisode = DramaPlayHelper.getEpisodeNumber(this.host, this.host.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                                byte[] key = StringKeys.key;
                                StringDecoder.xorDecode(new byte[0], key);
                                StringDecoder.xorDecode(new byte[0], key);
                                StringDecoder.xorDecode(new byte[0], key);
                                this.host.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                                StringDecoder.xorDecode(new byte[0], key);
                                View coverView = this.host.getCurrentIvCover$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                                if (coverView != null) {
                                    coverView.hashCode();
                                }
                                // An episode number of -1 skips the whole progress-and-share
                                // sequence.
                                if (sharedEpisode != -1) {
                                    // Read progress is requested for the host's video id and this
                                    // episode before the loading animation stops and the cover is
                                    // hidden.
                                    JOWOSdk.requestReadProgress(this.host.getJowoVid$com_zaldavik_drama_V1_10_2_11002__202607281509_release(), sharedEpisode);
                                    Libuato loadingView = this.host.getLoadingView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                                    if (loadingView != null) {
                                        loadingView.stopAnimating();
                                    }
                                    View hiddenCover = this.host.getCurrentIvCover$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                                    if (hiddenCover != null) {
                                        ViewUtils3.makeGone(hiddenCover);
                                    }
                                    ImmersivePlayerListener shareListener = this.host.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                                    if (shareListener != null) {
                                        // The share callback always fires before the
                                        // exit-immersive callback on the same listener.
                                        shareListener.onEpisodeShared(sharedInfo, sharedEpisode);
                                        shareListener.onExitImmersiveMode();
                                    }
                                }
                            }
                            break;
                        case 8:
                            // Event 8 starts the loading animation and event 9 stops it. Neither
                            // one checks the episode.
                            Libuato startingView = this.host.getLoadingView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                            if (startingView != null) {
                                startingView.startAnimating();
                            }
                            break;
                        case 9:
                            Libuato stoppingView = this.host.getLoadingView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                            if (stoppingView != null) {
                                stoppingView.stopAnimating();
                            }
                            break;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // The first argument is the page position and the second is the offset; both are
                // passed unchanged to onPageScrolled.
                int position = num.intValue();
                int offset = ((Integer) p1).intValue();
                int currentEpisode = DramaPlayHelper.getEpisodeNumber(this.host, this.host.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                // When the current index maps to no episode (-1), the player view is paused
                // instead of the scroll being handled.
                if (currentEpisode != -1) {
                    Libuato pageLoadingView = this.host.getLoadingView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                    if (pageLoadingView != null) {
                        pageLoadingView.stopAnimating();
                    }
                    View pageCover = this.host.getCurrentIvCover$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                    if (pageCover != null) {
                        ViewUtils3.makeGone(pageCover);
                    }
                    ImmersivePlayerListener scrollListener = this.host.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                    if (scrollListener != null) {
                        scrollListener.onPageScrolled(currentEpisode, position, offset);
                    }
                    // The counter is raised on every handled scroll and is not reset here. From
                    // the tenth scroll onward (count 9 becomes 10), each further scroll again
                    // enters immersive mode and hides the controls.
                    this.host.setImmersiveModeCount$com_zaldavik_drama_V1_10_2_11002__202607281509_release(this.host.getImmersiveModeCount$com_zaldavik_drama_V1_10_2_11002__202607281509_release() + 1);
                    if (this.host.getImmersiveModeCount$com_zaldavik_drama_V1_10_2_11002__202607281509_release() >= 10) {
                        ImmersivePlayerListener immersiveListener = this.host.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                        if (immersiveListener != null) {
                            immersiveListener.onEnterImmersiveMode();
                        }
                        StringDecoder.xorDecode(new byte[0], StringKeys.key);
                        AppRuntimeUtils.setControlsVisible(this.host, false);
                    }
                } else {
                    this.host.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onPause();
                }
                return Unit.INSTANCE;
            default:
                Embemica adView = null;
                // In this branch the first argument is the ad's pager position and the second is
                // the page index checked against the start index.
                int adPosition = num.intValue();
                int pageIndex = ((Integer) p1).intValue();
                // Without a draw-ad provider there is no ad, and null is returned.
                Marker5 drawAdProvider = this.host.getDrawAdProvider$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                if (drawAdProvider != null) {
                    // The provider must be an ActivityDrawAdProvider, or the cast throws
                    // ClassCastException.
                    ActivityDrawAdProvider viewDelegate = (ActivityDrawAdProvider) drawAdProvider;
                    DrawAdProvider adHost = viewDelegate.holder;
                    // The activity is held weakly in the holder's primary slot. If it has been
                    // collected, no ad is built and null is returned.
                    LatenlatActivity latenlatActivity = (LatenlatActivity) ((WeakReference) adHost.primary).get();
                    if (latenlatActivity != null) {
                        byte[] emptyBytes = new byte[0];
                        byte[] adKey = StringKeys.key;
                        StringDecoder.xorDecode(emptyBytes, adKey);
                        // Three checks run in order, and each one only logs and yields no ad: the
                        // page is before the start index, the position is behind the current
                        // index, or the position was already requested. Example: with start index
                        // 3, page index 1 stops at the first check.
                        if (pageIndex < latenlatActivity.getStartFromIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
                            Logger2 logger = Logger2.instance;
                            String message = StringDecoder.xorDecode(new byte[0], adKey);
                            logger.setThreadLocalForAll(message);
                            StringDecoder.xorDecode(new byte[0], adKey);
                            StringDecoder.xorDecode(new byte[0], adKey);
                            StringDecoder.xorDecode(new byte[0], adKey);
                        } else if (adPosition < latenlatActivity.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
                            Logger2 logger = Logger2.instance;
                            String message = StringDecoder.xorDecode(new byte[0], adKey);
                            logger.setThreadLocalForAll(message);
                            StringDecoder.xorDecode(new byte[0], adKey);
                            StringDecoder.xorDecode(new byte[0], adKey);
                            StringDecoder.xorDecode(new byte[0], adKey);
                        } else if (latenlatActivity.getOnObtainAdViewLastPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release().contains(num)) {
                            Logger2 logger = Logger2.instance;
                            String message = StringDecoder.xorDecode(new byte[0], adKey);
                            logger.setThreadLocalForAll(message);
                            StringDecoder.xorDecode(new byte[0], adKey);
                            StringDecoder.xorDecode(new byte[0], adKey);
                        } else {
                            Logger2 logger = Logger2.instance;
                            String message = StringDecoder.xorDecode(new byte[0], adKey);
                            logger.setThreadLocalForAll(message);
                            StringDecoder.xorDecode(new byte[0], adKey);
                            StringDecoder.xorDecode(new byte[0], adKey);
                            // An ad is tried only when the player ad policy has an active config
                            // and at least one ad scene exists.
                            if (latenlatActivity.getPlayerAdPolicy$com_zaldavik_drama_V1_10_2_11002__202607281509_release().getActiveConfig() != null) {
                                StringDecoder.xorDecode(new byte[0], adKey);
                                Token adScene = CollectionsKt.firstOrNull(latenlatActivity.getAdScenes$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                                if (adScene != null) {
                                    // The position is recorded before loading, so a later call for
                                    // it stops at the already-requested check even if this load
                                    // shows nothing.
                                    latenlatActivity.getOnObtainAdViewLastPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release().add(num);
                                    AdConfig2 nativeAdManager = AdConfig2.instance;
                                    NativeAdConfig2 nativeAdConfig = adScene.payload;
                                    // If the scene's native config cannot be shown, its resources
                                    // are released and adView stays null.
                                    if (AdConfig2.canShow(nativeAdConfig)) {
                                        logger.setThreadLocalForAll(StringDecoder.xorDecode(new byte[0], adKey));
                                        StringDecoder.xorDecode(new byte[0], adKey);
                                        // The container gets the player_nat id and is set to full
                                        // screen before it is handed to loadAd.
                                        Embemica embemica = new Embemica(latenlatActivity);
                                        embemica.setId(R.id.player_nat);
                                        embemica.setFullScreen();
                                        adView = nativeAdManager.loadAd(latenlatActivity, nativeAdConfig, embemica);
                                        if (adView != null) {
                                            DramaViewUtils.adjustTopMargin(adView);
                                        }
                                    } else {
                                        logger.setThreadLocalForAll(StringDecoder.xorDecode(new byte[0], adKey));
                                        StringDecoder.xorDecode(new byte[0], adKey);
                                        NativeLayoutBinder.releaseResources(nativeAdConfig);
                                    }
                                }
                            }
                        }
                        // On success, a weak reference to the view is kept in the holder's
                        // secondary list. The position is marked as attached, its first-swipe-help
                        // flag is cleared and the pager state is reset before the view is
                        // returned.
                        if (adView != null) {
                            ((ArrayList) adHost.secondary).add(new WeakReference(adView));
                            StringDecoder.xorDecode(new byte[0], adKey);
                            latenlatActivity.getEpisodeNativeAdAttachedPagerPositions$com_zaldavik_drama_V1_10_2_11002__202607281509_release().add(num);
                            latenlatActivity.getEpisodeNativeFirstSwipeHelpDone$com_zaldavik_drama_V1_10_2_11002__202607281509_release().remove(num);
                            Logger2 attachLogger = Logger2.instance;
                            String attachMessage = StringDecoder.xorDecode(new byte[0], adKey);
                            attachLogger.setThreadLocalForAll(attachMessage);
                            StringDecoder.xorDecode(new byte[0], adKey);
                            StringDecoder.xorDecode(new byte[0], adKey);
                            DramaViewUtils.resetPagerState(latenlatActivity);
                            return adView;
                        }
                    }
                }
                // Every path that produced no ad view ends here with null.
                return null;
        }
    }
}
