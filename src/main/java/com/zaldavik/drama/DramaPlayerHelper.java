/*
 * Drives the paged player of DramaPlayerFragment, where each page is a PlayRecord in
 * fragment.pendingViews and fragment.preloadIndex marks the page being played. switchToItem pauses
 * the single shared player view for non-video pages. For video pages it either plays straight from
 * the record's DramaPlay through playVideo or first fetches details through
 * JOWOSdk.requestDramaDetail in loadDramaDetail. playVideo moves the player view out of its old
 * parent and starts playback. It then rebuilds the current record, resubmits a copy of the list to
 * the adapter and requests the next episode's details. setImmersive hides or shows the current
 * page's control views.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.sdk.JOWOSdk;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato;
import zalrono.sticrea.bolbonus.counratin.passratio.Truscub;

/**
 * 播放页辅助：按位置取条目、切换播放条目、通过 JOWO SDK 拉取剧集详情并启动播放器。
 */
public abstract class DramaPlayerHelper {
    /**
     * Episode number of the page at index, falling back to 1 when the index is outside
     * pendingViews or the slot is null; for example, index 5 in a three-item list returns 1.
     */
    public static final int getItemNumber(DramaPlayerFragment fragment, int index) {
        StringDecoder.decode(new byte[]{}, DecoderKeys.KEY);
        PlayRecord item = getItem(fragment, index);
        if (item != null) {
            return item.episodeIndex;
        }
        return 1;
    }

    /**
     * Starts the page's loading animation, then asks the SDK asynchronously for the given episode
     * of dramaId. The callback receives the start time and the preloadIndex captured at this
     * moment, so later page changes don't alter the values it gets.
     */
    public static final void loadDramaDetail(DramaPlayerFragment fragment, PlayRecord item, int dramaId, int episode) {
        byte[] key = DecoderKeys.KEY;
        StringDecoder.decode(new byte[]{}, key);
        StringDecoder.decode(new byte[]{}, key);
        long startTime = System.currentTimeMillis();
        int position = fragment.preloadIndex;
        FrameLayout container = item.container;
        // Only the first Libuato child found in the page container is animated; a page with no
        // container or no loader simply skips the animation.
        Libuato loadingView = container != null
                ? (Libuato) CollectionsKt.firstOrNull(ViewUtils3.findChildrenOfType(container, Libuato.class))
                : null;
        if (loadingView != null) {
            loadingView.startAnimating();
        }

        JOWOSdk.requestDramaDetail(dramaId, episode,
                new DramaPlayCallback(loadingView, fragment, item, startTime, position, dramaId, episode));
    }

    /**
     * getOrNull returns null instead of throwing for a negative or too large index, so callers
     * null-check the result before using it.
     */
    public static final PlayRecord getItem(DramaPlayerFragment fragment, int index) {
        StringDecoder.decode(new byte[]{}, DecoderKeys.KEY);
        return (PlayRecord) CollectionsKt.getOrNull(fragment.pendingViews, index);
    }

    public static final void switchToItem(DramaPlayerFragment fragment, int index) {
        byte[] key = DecoderKeys.KEY;
        StringDecoder.decode(new byte[]{}, key);
        // Stores the requested index, but every lookup below uses fragment.preloadIndex rather
        // than index.
        fragment.currentPlayIndex = index;
        PlayRecord item = getItem(fragment, fragment.preloadIndex);
        if (item != null) {
            CoverSource video = CoverSource.VIDEO;
            // Non-video pages, such as CoverSource.AD, only pause the shared player and return, so
            // none of the view caching or playback below runs for them.
            if (item.source != video) {
                fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onPause();
                StringDecoder.decode(new byte[]{}, key);
                StringDecoder.decode(new byte[]{}, key);
                return;
            }
            StringDecoder.decode(new byte[]{}, key);
            StringDecoder.decode(new byte[]{}, key);
            // A video page resumes the player before its own content is chosen.
            fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onResume();
            StringDecoder.decode(new byte[]{}, key);
            StringDecoder.decode(new byte[]{}, key);
            // Without dramaInfo the page views and playback are left as they are, and only the
            // look-ahead at the end runs.
            if (fragment.dramaInfo != null) {
                FrameLayout container = item.container;
                Libuato loadingView;
                if (container != null) {
                    loadingView = (Libuato) CollectionsKt.firstOrNull(ViewUtils3.findChildrenOfType(container, Libuato.class));
                } else {
                    loadingView = null;
                }
                // Kept on the fragment so playVideo can start this same loader again after it
                // starts playback.
                fragment.playbackTracker = loadingView;
                if (loadingView != null) {
                    loadingView.startAnimating();
                }

                // The last Truscub and the last AppCompatImageView in the container are cached
                // here; playVideo later replaces statsReporter with the first Truscub instead.
                fragment.statsReporter =
                        container != null ? (Truscub) CollectionsKt.lastOrNull(ViewUtils3.findChildrenOfType(container, Truscub.class)) : null;

                fragment.coverImage =
                        container != null ? (AppCompatImageView) CollectionsKt.lastOrNull(ViewUtils3.findChildrenOfType(container, AppCompatImageView.class)) : null;

                StringDecoder.decode(new byte[]{}, key);
                StringDecoder.decode(new byte[]{}, key);
                AppCompatImageView coverImage = fragment.coverImage;
                if (coverImage != null) {
                    coverImage.hashCode();
                }

                getItemNumber(fragment, fragment.preloadIndex);
                DramaPlay play = item.play;
                // A page whose record has no DramaPlay yet does nothing further here.
                if (play != null) {
                    AppCompatImageView currentCover = fragment.coverImage;
                    if (currentCover != null) {
                        ViewUtils3.makeVisible(currentCover);
                    }

                    String fileId = play.getFileId();
                    // A non-empty fileId means the record already holds playback data, so it plays
                    // directly, with a null signature or cover passed on as an empty string. An
                    // empty or null fileId sends the page through a detail fetch first.
                    if (fileId != null && fileId.length() != 0) {
                        fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onPause();
                        StringDecoder.decode(new byte[]{}, key);
                        StringDecoder.decode(new byte[]{}, key);
                        int position = fragment.preloadIndex;
                        String playFileId = play.getFileId();
                        StringDecoder.decode(new byte[]{}, key);
                        String playerSign = play.getPlayerSign();
                        String sign = playerSign == null ? "" : playerSign;
                        String coverUrl = play.getCover();
                        playVideo(fragment, item, position, playFileId, sign, coverUrl == null ? "" : coverUrl);
                    } else {
                        StringDecoder.decode(new byte[]{}, key);
                        StringDecoder.decode(new byte[]{}, key);
                        // The fragment's episodeIndex is passed as the drama id and the record's
                        // episodeIndex as the episode to fetch.
                        loadDramaDetail(fragment, item, fragment.episodeIndex, item.episodeIndex);
                    }
                }
            }

            int position = fragment.preloadIndex;
            StringDecoder.decode(new byte[]{}, key);
            StringDecoder.decode(new byte[]{}, key);
            StringDecoder.decode(new byte[]{}, key);
            StringDecoder.decode(new byte[]{}, key);
            int next = position + 1;
            // This bound keeps the next-page lookup inside the list; the index two ahead may lie
            // past the end, which getItem turns into null.
            if (next < fragment.pendingViews.size()) {
                PlayRecord nextItem = getItem(fragment, next);
                if (nextItem != null && nextItem.source == CoverSource.AD) {
                    position += 2;
                    getItem(fragment, position);
                }
            }
        }
    }

    /**
     * Returns at once when dramaInfo is missing or position no longer equals preloadIndex, so a
     * request made for a page the user has already left starts no playback.
     */
    public static final void playVideo(DramaPlayerFragment fragment, PlayRecord item, int position, String fileId, String playerSign, String cover) {
        byte[] key = DecoderKeys.KEY;
        StringDecoder.decode(new byte[]{}, key);
        StringDecoder.decode(new byte[]{}, key);
        StringDecoder.decode(new byte[]{}, key);
        StringDecoder.decode(new byte[]{}, key);
        StringDecoder.decode(new byte[]{}, key);
        if (fragment.dramaInfo == null || fragment.preloadIndex != position) {
            return;
        }
        // The player view is a single instance shared across pages, so it is detached from its
        // current FrameLayout parent first; a parent of any other type keeps it.
        ViewParent parent = fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().getParent();
        ViewGroup group;
        if (parent instanceof FrameLayout) {
            group = (FrameLayout) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release());
        }

        fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onPause();
        FrameLayout container = item.container;
        Truscub overlay;
        if (container != null) {
            overlay = (Truscub) CollectionsKt.firstOrNull(ViewUtils3.findChildrenOfType(container, Truscub.class));
        } else {
            overlay = null;
        }

        // The first Truscub in the page container gets a throttled click listener bound to this
        // fragment and record.
        fragment.statsReporter = overlay;
        if (overlay != null) {
            ViewUtils3.setThrottledClickListener(overlay, (kotlin.jvm.functions.Function1) new ActionHandler2(2, fragment, item));
        }

        StringDecoder.decode(new byte[]{}, key);
        StringDecoder.decode(new byte[]{}, key);
        Deartdgmen playerView = fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        // A saved start position is used once: zero or a negative value becomes 0, and the field
        // is then cleared. For example, startPosition 4500 is passed to the player, and the next
        // call starts from 0.
        int startPosition = fragment.startPosition;
        playerView.setStartTime(startPosition <= 0 ? 0 : startPosition);
        fragment.startPosition = 0;
        // An entry in preloadTasks keyed by fileId plays from that stored string; otherwise the
        // player gets the fileId and signature.
        String preloadedUrl = (String) fragment.preloadTasks.get(fileId);
        if (preloadedUrl != null) {
            fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().play(preloadedUrl, cover);
        } else {
            fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().play(fileId, playerSign, cover);
        }

        // Episode number of the page being played, defaulting to 1. It goes into the rebuilt
        // record and decides the next request, episodeNumber + 1.
        int episodeNumber = getItemNumber(fragment, position);
        ArrayList items = fragment.pendingViews;
        int size = items.size();
        int i = 0;
        // Clears ratioTracker and cancelable on every record, not only the current one, before the
        // current record is rebuilt.
        while (i < size) {
            PlayRecord record = (PlayRecord) items.get(i);
            i++;
            record.ratioTracker = null;
            record.cancelable = false;
        }

        fragment.containerLayout = item.container;
        String sourceTag = fragment.sourceName;
        CoverSource video = CoverSource.VIDEO;
        Deartdgmen currentPlayerView = fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
        DramaPlay play = item.play;
        int pageIndex = item.pageIndex;
        View anchorView = item.anchorView;
        FrameLayout itemContainer = item.container;
        // The new record keeps the old page's DramaPlay, page index, anchor and container, and
        // adds source VIDEO, the live player view and the current time. The bounds check skips the
        // replacement when preloadIndex is out of range.
        PlayRecord updated = new PlayRecord(sourceTag, play, episodeNumber, pageIndex, video, anchorView,
                currentPlayerView, itemContainer, false, System.currentTimeMillis());
        int count = items.size();
        int current = fragment.preloadIndex;
        if (current >= 0 && current < count) {
            items.set(current, updated);
        }

        ListAdapter adapter = fragment.controlsHelper;
        if (adapter != null) {
            // A copy is submitted because ListAdapter ignores a second submitList with the same
            // list instance, so it would not diff the replaced record.
            adapter.submitList(CollectionsKt.toMutableList(items));
        }

        fragment.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                .setOnClickPause(new LayoutFunction(fragment, 0));
        Libuato loadingView = fragment.playbackTracker;
        if (loadingView != null) {
            loadingView.startAnimating();
        }

        AppCompatImageView coverImage = fragment.coverImage;
        if (coverImage != null) {
            ViewUtils3.makeVisible(coverImage);
        }

        // Requests the following episode of the same drama id, fragment.episodeIndex, with the
        // result handled by an EventDispatcher2 built with 10; nothing here waits for it.
        JOWOSdk.requestDramaDetail(
                fragment.episodeIndex,
                episodeNumber + 1,
                new EventDispatcher2(fragment, 10));
    }

    /**
     * Immersive mode of the JOWO page, as AppRuntimeUtils.setControlsVisible does it on the other player page: true
     * (after ten progress ticks of playing, PagerCallback) hides the current page's controls; false (a tap that
     * pauses, LayoutFunction) shows them again.
     */
    public static void setImmersive(DramaPlayerFragment fragment, boolean immersive) {
        PlayRecord item = getItem(fragment, fragment.preloadIndex);
        FrameLayout container = item != null ? item.container : null;
        // No current page or no container leaves every view unchanged.
        if (container == null) {
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof zalrono.sticrea.bolbonus.counratin.passratio.Fieabl
                    || child instanceof zalrono.sticrea.bolbonus.counratin.passratio.Padbre
                    || child instanceof zalrono.sticrea.bolbonus.counratin.passratio.Decordit
                    || child instanceof zalrono.sticrea.bolbonus.counratin.passratio.Milecien) {
                // Only the four control view types are touched. Visibility, alpha and the enabled
                // flag change together, so hidden controls also ignore input.
                child.setVisibility(immersive ? View.GONE : View.VISIBLE);
                child.setAlpha(immersive ? 0f : 1f);
                child.setEnabled(!immersive);
            }
        }
    }
}
