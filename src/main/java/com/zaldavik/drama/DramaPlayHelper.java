/*
 * Static helpers that drive episode playback on a paging drama page held by a Tracvei, whose list
 * of PlayRecord entries backs the pager adapter. onEpisodeSelected looks up the record at the
 * page's current index and either pauses the shared player or, for a VIDEO record, rebinds the
 * loading, error and cover views from that record's container. It then passes control to the
 * listener's unlock flow or to loadEpisodeVideo. loadEpisodeVideo calls playEpisode directly when
 * the record already has a file id, and otherwise has fetchDramaDetail request the details with a
 * callback. playEpisode reuses the one player view, starts playback, replaces the current record
 * and resubmits the list to the adapter.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.ss.ttvideoengine.Resolution;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.JOWOSdk;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import zalrono.sticrea.bolbonus.counratin.Tracvei;
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato;
import zalrono.sticrea.bolbonus.counratin.passratio.Truscub;

/**
 * Episode selection and playback helpers for a drama play page.
 */
public abstract class DramaPlayHelper {

    /**
     * Starts playback of an episode for the record passed as userId, using id, playerSign and
     * cover as the source, then rebuilds that record in the page's list and requests details for
     * the following episode.
     */
    public static final void playEpisode(Tracvei page, PlayRecord userId, int index, String id, String playerSign,
            String cover) {
        byte[] empty = {};
        byte[] key = DecoderKeys.KEY;
        byte[] decoderKey = DecoderKeys.KEY;
        StringDecoder.decode(empty, decoderKey);
        StringDecoder.decode(new byte[]{}, decoderKey);
        StringDecoder.decode(new byte[]{}, decoderKey);
        StringDecoder.decode(new byte[]{}, decoderKey);
        StringDecoder.decode(new byte[]{}, decoderKey);
        // Stale-call guard: if drama info is gone or the page has moved away from index, the call
        // returns before touching the player, so a late callback cannot start the wrong episode.
        if (page.getDramaInfo$com_zaldavik_drama_V1_10_2_11002__202607281509_release() == null
                || page.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release() != index) {
            return;
        }
        // A single player view is shared across pages, so it is detached from its old parent
        // before reuse; the cast expects that parent to be a FrameLayout.
        ViewGroup parent = (FrameLayout) page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                .getParent();
        if (parent != null) {
            parent.removeView(page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
        }
        page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onPause();
        FrameLayout container = userId.container;
        // The error view is rebound to the first Truscub inside the record's container, or to null
        // when the record has no container, and only a non-null one gets a throttled click action
        // tied to this page and record.
        page.setErrorView$com_zaldavik_drama_V1_10_2_11002__202607281509_release(container != null
                ? (Truscub) CollectionsKt.firstOrNull(ViewUtils3.INSTANCE.findChildrenOfType(container, Truscub.class)) : null);
        View errorView = page.getErrorView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        if (errorView != null) {
            ViewUtils3.INSTANCE.setThrottledClickListener(errorView, new PlayerAction(10, page, userId));
        }
        StringDecoder.decode(new byte[]{}, decoderKey);
        StringDecoder.decode(new byte[]{}, decoderKey);
        page.getStartFromSeconds$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        // A positive pending offset is used once and then reset, so later episodes start at 0; for
        // example an offset of 42 gives setStartTime(42) and leaves the field at 0.
        if (page.getStartFromSeconds$com_zaldavik_drama_V1_10_2_11002__202607281509_release() > 0) {
            page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                    .setStartTime(page.getStartFromSeconds$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
            page.setStartFromSeconds$com_zaldavik_drama_V1_10_2_11002__202607281509_release(0);
        } else {
            page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().setStartTime(0);
        }
        // A cached entry for this id is played as the source string together with the cover;
        // without one, the player receives the id and the player sign.
        if (page.getConcurrentCache$com_zaldavik_drama_V1_10_2_11002__202607281509_release().containsKey(id)) {
            String cachedUrl = (String) page.getConcurrentCache$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                    .get(id);
            page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().play(cachedUrl, cover);
        } else {
            page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().play(id, playerSign, cover);
        }
        // Read before the record at the current index is replaced below; getEpisodeNumber yields 1
        // when no record exists at index.
        int episodeNumber = getEpisodeNumber(page, index);
        // Clears ratioTracker and cancelable on each existing record before the current record is
        // swapped for a new one.
        for (PlayRecord record : page.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            record.ratioTracker = null;
            record.cancelable = false;
        }
        page.setFlCover$com_zaldavik_drama_V1_10_2_11002__202607281509_release(userId.container);
        String ownCoverUrl = page.getOwnCoverUrl$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        CoverSource source = CoverSource.kind;
        Deartdgmen playerView = page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        DramaPlay play = userId.play;
        int position = userId.pageIndex;
        View progressBar = userId.anchorView;
        FrameLayout recordContainer = userId.container;
        // The new record keeps play, position, anchor view and container from the incoming record,
        // and takes the page's own cover URL, CoverSource.kind, the shared player view, cancelable
        // false and the current time in milliseconds.
        PlayRecord playItemData = new PlayRecord(ownCoverUrl, play, episodeNumber, position, source, progressBar,
                playerView, recordContainer, false, System.currentTimeMillis());
        int pos = page.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        // Replaced only when the current index is inside the list; for example, index 3 with a
        // list of 3 records leaves the list unchanged.
        if (pos >= 0 && pos
                < ((Collection) page.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release()).size()) {
            page.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release().set(pos, playItemData);
        }
        // A fresh mutable copy is submitted because ListAdapter ignores a list that is the same
        // instance it already holds, so the replaced record would not be diffed.
        ListAdapter adapter = page.getViewPagerAdapter$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        if (adapter != null) {
            adapter.submitList(CollectionsKt.toMutableList((Collection) page.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release()));
        }
        page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                .setOnClickPause(new PauseClickHandler(page, 0));
        ImmersivePlayerListener listener = page.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        if (listener != null) {
            // The listener is told that one resolution, SuperHigh, is both the only available one
            // and the current one.
            Resolution[] resolutions = new Resolution[1];
            Resolution resolution = resolutions[0] = Resolution.SuperHigh;
            listener.onVideoInfoFetched(new PSSDK.VideoPlayInfo(resolutions, resolution));
        }
        Libuato loadingView = page.getLoadingView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        if (loadingView != null) {
            loadingView.startAnimating();
        }
        // The cover stays visible while the video starts, alongside the loading animation started
        // just above.
        View coverView = page.getCurrentIvCover$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        if (coverView != null) {
            ViewUtils3.INSTANCE.makeVisible(coverView);
        }
        int vid = page.getJowoVid$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        // Incremented in place, so a record for episode 5 requests the details of episode 6.
        episodeNumber++;
        // Preload the next episode's details
        JOWOSdk.requestDramaDetail(vid, episodeNumber, new ActionDispatcher4(page, 13));
    }

    /**
     * Returns the record at index, or null for a negative or out-of-range index, so callers test
     * for null and no exception is thrown.
     */
    public static final PlayRecord getEpisodeAt(Tracvei page, int index) {
        byte[] empty = {};
        byte[] key = DecoderKeys.KEY;
        StringDecoder.decode(empty, DecoderKeys.KEY);
        return CollectionsKt.getOrNull(page.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release(),
                index);
    }

    /**
     * Handles a pager selection change: it stores newPosition as the select index, then works on
     * the record at the page's current index and does nothing when no record exists there.
     */
    public static final void onEpisodeSelected(Tracvei page, int newPosition) {
        byte[] empty = {};
        byte[] key = DecoderKeys.KEY;
        byte[] decoderKey = DecoderKeys.KEY;
        StringDecoder.decode(empty, decoderKey);
        page.setCurrentSelectIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release(newPosition);
        PlayRecord playItemData = getEpisodeAt(page,
                page.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
        if (playItemData != null) {
            ImmersivePlayerListener listener = page.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
            CoverSource source = playItemData.source;
            // The listener hears the index and the record's source before the branch below,
            // whatever the source is.
            if (listener != null) {
                listener.setOnPageChangeListener(
                        page.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release(), source);
            }
            // Only VIDEO records go on toward playback; every other source pauses the shared
            // player and returns.
            switch (source) {
                case VIDEO:
                    {
                        StringDecoder.decode(new byte[]{}, decoderKey);
                        StringDecoder.decode(new byte[]{}, decoderKey);
                        page.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                        // The player is resumed first; without drama info the break ends the
                        // switch, and with it the method, so no views are rebound.
                        page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onResume();
                        StringDecoder.decode(new byte[]{}, decoderKey);
                        StringDecoder.decode(new byte[]{}, decoderKey);
                        DramaInfo dramaInfo = page.getDramaInfo$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                        if (dramaInfo == null) {
                            break;
                        }
                        FrameLayout frameLayout = playItemData.container;
                        // Views are rebound from this record's container: loading uses the first
                        // Libuato, while error and cover use the last Truscub and the last
                        // AppCompatImageView. playEpisode later picks the first Truscub instead.
                        page.setLoadingView$com_zaldavik_drama_V1_10_2_11002__202607281509_release(frameLayout != null
                                ? (Libuato) CollectionsKt.firstOrNull(ViewUtils3.INSTANCE.findChildrenOfType(frameLayout,
                                Libuato.class)) : null);
                        Libuato loadingView = page.getLoadingView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                        if (loadingView != null) {
                            loadingView.startAnimating(); // 开始加载动画
                        }
                        page.setErrorView$com_zaldavik_drama_V1_10_2_11002__202607281509_release(frameLayout != null
                                ? (Truscub) CollectionsKt.lastOrNull(ViewUtils3.INSTANCE.findChildrenOfType(frameLayout,
                                Truscub.class)) : null);
                        page.setCurrentIvCover$com_zaldavik_drama_V1_10_2_11002__202607281509_release(frameLayout != null
                                ? (AppCompatImageView) CollectionsKt.lastOrNull(ViewUtils3.INSTANCE.findChildrenOfType(frameLayout,
                                AppCompatImageView.class)) : null);
                        StringDecoder.decode(new byte[]{}, decoderKey);
                        StringDecoder.decode(new byte[]{}, decoderKey);
                        View coverView = page.getCurrentIvCover$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                        if (coverView != null) {
                            coverView.hashCode();
                        }
                        int episodeNumber = getEpisodeNumber(page,
                                page.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
                        ImmersivePlayerListener shortPlayDetailPageListener = page.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                        // When the listener reports this episode number as page-selected, playback
                        // is paused and an unlock is requested with a handler holding the page and
                        // record; the video is not loaded on this path.
                        if (shortPlayDetailPageListener != null && shortPlayDetailPageListener.isPageSelected(episodeNumber)) {
                            page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onPause();
                            ImmersivePlayerListener unlockListener = page.getShortPlayDetailPageListener$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                            if (unlockListener != null) {
                                unlockListener.onUnlockRequested(dramaInfo, episodeNumber,
                                        new BannerAdHandler(2, page, playItemData));
                            }
                            break;
                        }
                        loadEpisodeVideo(page, playItemData);
                        return;
                    }
                default:
                    {
                        // Pauses the shared player so a non-video page does not keep playing the
                        // previous episode.
                        page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onPause();
                        StringDecoder.decode(new byte[]{}, decoderKey);
                        StringDecoder.decode(new byte[]{}, decoderKey);
                        page.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                        return;
                    }
            }
        }
    }

    /**
     * Linear search for the first record whose episodeIndex matches; its position is returned, and
     * a miss is turned from -1 into 0. For episodes [1, 2, 3], searching 3 gives 2 and searching 7
     * gives 0.
     */
    public static final int indexOfEpisode(Tracvei page, int episodeIndex) {
        byte[] empty = {};
        byte[] key = DecoderKeys.KEY;
        StringDecoder.decode(empty, DecoderKeys.KEY);
        Iterator<PlayRecord> iterator = page.getDataList$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                .iterator();
        int found = 0;
        while (true) {
            if (!iterator.hasNext()) {
                found = -1;
                break;
            }
            if (iterator.next().episodeIndex == episodeIndex) {
                break;
            }
            found++;
        }
        if (found >= 0) {
            return found;
        }
        return 0;
    }

    /**
     * Loads the video for a record and returns at once when the record has no play; the cover view
     * is shown before either path below.
     */
    public static final void loadEpisodeVideo(Tracvei page, PlayRecord data) {
        DramaPlay play = data.play;
        if (play == null) {
            return;
        }
        View coverView = page.getCurrentIvCover$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        if (coverView != null) {
            ViewUtils3.INSTANCE.makeVisible(coverView);
        }
        String fileId = play.getFileId();
        // A non-empty file id means the record can be played directly: the player is paused, and
        // playEpisode receives the current index, with a null sign or cover passed as empty text.
        if (fileId != null && fileId.length() != 0) {
            page.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onPause();
            byte[] empty = {};
            byte[] key = DecoderKeys.KEY;
            byte[] decoderKey = DecoderKeys.KEY;
            StringDecoder.decode(empty, decoderKey);
            StringDecoder.decode(new byte[]{}, decoderKey);
            int index = page.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
            String playFileId = play.getFileId();
            StringDecoder.decode(new byte[]{}, decoderKey);
            String playerSign = play.getPlayerSign();
            String sign = playerSign == null ? "" : playerSign;
            String cover = play.getCover();
            playEpisode(page, data, index, playFileId, sign, cover == null ? "" : cover);
            return;
        }
        byte[] empty = {};
        byte[] key = DecoderKeys.KEY;
        byte[] decoderKey = DecoderKeys.KEY;
        StringDecoder.decode(empty, decoderKey);
        StringDecoder.decode(new byte[]{}, decoderKey);
        // Without a file id, details are fetched for the page's vid and the record's episodeIndex,
        // and playback continues through that request's callback.
        fetchDramaDetail(page, data, page.getJowoVid$com_zaldavik_drama_V1_10_2_11002__202607281509_release(),
                data.episodeIndex);
    }

    /**
     * Maps a list position to its episode number via the record's episodeIndex and falls back to
     * 1, so index -1 or an empty list gives episode 1.
     */
    public static final int getEpisodeNumber(Tracvei page, int index) {
        byte[] empty = {};
        byte[] key = DecoderKeys.KEY;
        StringDecoder.decode(empty, DecoderKeys.KEY);
        PlayRecord data = getEpisodeAt(page, index);
        if (data != null) {
            return data.episodeIndex;
        }
        return 1;
    }

    /**
     * Requests details for episode episodeNum of vid. The request time and current page index are
     * captured before the call, and the callback receives them with the record, container, first
     * Libuato and first Truscub. The Libuato stays local and is not stored on the page.
     */
    public static final void fetchDramaDetail(Tracvei page, PlayRecord userId, int vid, int episodeNum) {
        byte[] empty = {};
        byte[] key = DecoderKeys.KEY;
        byte[] decoderKey = DecoderKeys.KEY;
        StringDecoder.decode(empty, decoderKey);
        StringDecoder.decode(new byte[]{}, decoderKey);
        long pageStartTime = System.currentTimeMillis();
        int currentPagePosition = page.getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        FrameLayout frameLayout = userId.container;
        Libuato progress;
        if (frameLayout != null) {
            progress = (Libuato) CollectionsKt.firstOrNull(ViewUtils3.INSTANCE.findChildrenOfType(frameLayout, Libuato.class));
        } else {
            progress = null;
        }
        if (progress != null) {
            progress.startAnimating(); // 开始加载动画
        }
        Truscub errorView = frameLayout != null
                ? (Truscub) CollectionsKt.firstOrNull(ViewUtils3.INSTANCE.findChildrenOfType(frameLayout, Truscub.class)) : null;
        JOWOSdk.requestDramaDetail(vid, episodeNum, new PlayResultCallback(progress, pageStartTime, page, userId,
                currentPagePosition, errorView, frameLayout, vid, episodeNum));
    }
}
