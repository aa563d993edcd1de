/*
 * Bridges the short-play SDK's detail-page callbacks to a fragment that is held only weakly, so
 * callbacks arriving after the fragment is gone skip their work or return defaults. Playback
 * progress is copied into the fragment and its episode summary. A completed episode launches
 * DepstuffActivity for the following episode and finishes the current activity. A playback failure
 * reveals the binding's container with a throttled click handler, and the next item selection
 * hides it again. No episode is ever reported as blocked, and an unlock request is answered at
 * once. The controls view created when the SDK asks for overlay views is kept in a field so that
 * the played callback can reach it.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Dredcrape;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Teamende;

public final class ShortPlayDetailListener2 implements PSSDK.ShortPlayDetailPageListener {

    /**
     * Every callback reads this reference fresh and does nothing useful once the fragment has been
     * collected.
     */
    public final WeakReference<ShortPlayFragment3> fragmentRef;
    public final ShortPlay shortPlay;
    public final DramaSummary shortPlayConfig;

    /**
     * Assigned by onObtainPlayerControlViews; it stays null before that call or when no config was
     * given, which is why onShortPlayPlayed checks it.
     */
    public Dredcrape controlsView;

    public ShortPlayDetailListener2(ShortPlayFragment3 fragment, DramaSummary shortPlayConfig, ShortPlay shortPlay) {
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        this.shortPlayConfig = shortPlayConfig;
        this.shortPlay = shortPlay;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override public void onEnterImmersiveMode() { }

    @Override public void onExitImmersiveMode() { }

    /**
     * Returning false means no episode index is ever reported as needing a block.
     */
    @Override public boolean isNeedBlock(ShortPlay shortPlay, int index) {
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        return false;
    }

    @Override public void showAdIfNeed(ShortPlay shortPlay, int index, PSSDK.ShortPlayBlockResultListener listener) {
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        // The unlock is reported immediately through the supplied listener.
        listener.onShortPlayUnlocked();
    }

    @Override public void onProgressChange(ShortPlay shortPlay, int currentPosition, int duration, int episodeIndex) {
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        ShortPlayFragment3 fragment = fragmentRef.get();
        if (fragment != null) {
            // currentPosition is handed to setPlayMode, while duration feeds both setPlayIndex and
            // the episode summary's progress field.
            fragment.setPlayMode(currentPosition);
            fragment.setPlayIndex(duration);
            DramaSummary episode = fragment.episode;
            if (episode != null) {
                episode.progress = duration;
            }
        }
    }

    @Override public void onVideoInfoFetched(ShortPlay shortPlay, int episodeIndex, PSSDK.VideoPlayInfo videoPlayInfo) {
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
    }

    @Override public void onShortPlayPlayed(ShortPlay shortPlay, int episodeIndex, EpisodeData episodeData) {
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        if (controlsView != null) controlsView.onShortPlayPlayed();
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        Objects.toString(shortPlay);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
    }

    @Override public void onVideoPlayCompleted(ShortPlay shortPlay, int episodeIndex) {
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        ShortPlayFragment3 fragment = fragmentRef.get();
        if (fragment != null) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // The target episode is episodeIndex + 1, capped at shortPlay.total: index 3 with
                // a total of 10 gives 4, and index 10 with a total of 10 stays at 10.
                ActivityLauncher2.launch(DepstuffActivity.Companion, activity, DramaJsonHelper.buildPlayKey(shortPlay), Math.min(episodeIndex + 1, shortPlay.total), 0, false, false, 208);
                // The activity is finished only after the launch call has been made.
                activity.finish();
            }
        }
    }

    @Override public boolean onPlayFailed(PSSDK.ErrorInfo error) {
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        ShortPlayFragment3 fragment = fragmentRef.get();
        if (fragment == null) {
            // Every path returns true, including the cases where the fragment or its activity is
            // gone.
            return true;
        } else {
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return true;
            } else {
                LinearLayout container = ((InflaurallBinding) fragment.getBinding()).container;
                // The container is made visible and given a throttled click handler;
                // onItemSelected hides it again.
                ViewUtils3.makeVisible(container);
                ViewUtils3.setThrottledClickListener(container, new MultiActionFunction(23, fragment, container));
                // Error code 10011 additionally shows a toast; all other codes only get the
                // container.
                if (error.code == 10011) {
                    AppContextProvider.showToast(activity, AppContextProvider.getFormattedString(R.string.infslim));
                }

                return true;
            }
        }
    }

    @Override public void onVideoPlayStateChanged(ShortPlay shortPlay, int episodeIndex, int state) {
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        Objects.toString(shortPlay);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
    }

    @Override public void onOverScroll(int direction) { }

    @Override public void onItemSelected(int position, PSSDK.ShortPlayDetailPageListener.ItemType type, int episodeIndex) {
        StringCipher.decrypt(new byte[]{}, CipherKeys.KEY);
        ShortPlayFragment3 fragment = fragmentRef.get();
        InflaurallBinding binding;

        if (fragment != null) {
            binding = (InflaurallBinding) fragment.getBinding();
        } else {
            binding = null;
        }

        if (binding != null) {
            // Any item change hides the container shown by onPlayFailed; nothing happens if the
            // fragment or its binding is unavailable.
            ViewUtils3.makeGone(binding.container);
        }

    }

    /**
     * Builds the overlay views on each request: first an optional controls view when a config
     * exists, then a transparent full-size view that is always added last. Returns an empty list
     * when the fragment or its activity is gone.
     */
    @Override
    public List onObtainPlayerControlViews() {
        ShortPlayFragment3 fragment = fragmentRef.get();
        if (fragment == null) {
            return CollectionsKt.emptyList();
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                return CollectionsKt.emptyList();
            } else {
                ArrayList list = new ArrayList();
                DramaSummary config = this.shortPlayConfig;
                // The field is replaced on every call, so it holds the most recently created
                // controls view, or null when the config is missing.
                controlsView = config != null ? new Dredcrape(activity, null, 0, this.shortPlay, config) : null;
                // -1 is MATCH_PARENT for both dimensions, and gravity 17 is Gravity.CENTER.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                params.gravity = 17;
                if (controlsView != null) {
                    controlsView.setLayoutParams(params);
                }

                if (controlsView != null) {
                    list.add(controlsView);
                    controlsView.setOnStartAnimating(new ClickListener4(this, 19));
                }

                View view = new Teamende(activity);
                // Alpha 0 keeps this full-size view invisible while it still covers the player
                // area.
                view.setAlpha(0.0F);
                view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                list.add(view);
                return list;
            }
        }
    }

}
