/*
 * Receives the short-play player's callbacks for a host fragment and turns them into UI and
 * navigation on that fragment. The host is held weakly, and each callback that uses it returns
 * early once it is gone. When ListUnwrapper.initialized is set, the progress and play callbacks
 * only pause playback. onObtainPlayerControlViews builds the overlay controls and stores the
 * Statio overlay in overlayView and progressListener. Until it has run, progress and play events
 * reach no overlay. Play failure shows a retry panel. Play completion opens DepstuffActivity,
 * guarded by the host's visible flag.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;
import com.ss.ttvideoengine.Resolution;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Statio;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;
import zalrono.sticrea.bolbonus.desitim.infosanc.Equwam;
import zalrono.sticrea.bolbonus.desitim.infosanc.Manuaens;
import zalrono.sticrea.bolbonus.desitim.infosanc.Recumbe;
import zalrono.sticrea.bolbonus.desitim.infosanc.Subsscale;

public final class PlayerOverlayListener implements PlayerCallback {
    /**
     * A weak reference means that the player keeping this listener does not keep the fragment
     * alive.
     */
    public final WeakReference<ShortPlayHostFragment> hostRef;
    /**
     * Set only by onObtainPlayerControlViews, and notified from onShortPlayPlayed.
     */
    public Statio overlayView;
    /**
     * The same Statio object as overlayView, used here as the receiver of progress updates.
     */
    public Statio progressListener;
    /**
     * Counts progress updates outside the paused branch. It is never reset, so the check for 5
     * fires once per listener instance.
     */
    public int progressTicks;

    public PlayerOverlayListener(ShortPlayHostFragment host) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void onProgressChange(ParcelableRecord2 info, int duration, int adPosition, int position) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ShortPlayHostFragment host = hostRef.get();
        if (host == null) {
            return;
        }
        // While the flag is set, none of the bookkeeping below runs, and the tick count does not
        // advance.
        if (ListUnwrapper.initialized) {
            host.pausePlay();
        } else {
            host.setDisplayMode(duration);
            // The third argument is saved as the host's position and is also the first value
            // passed to the overlay.
            host.savedPosition = adPosition;
            ProgressChangeListener listener = progressListener;
            if (listener != null) {
                listener.onProgressChanged(adPosition, position);
            }
            // Reported once, on the fifth progress update.
            progressTicks++;
            if (progressTicks == 5) {
                Logger2.instance.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                String tag = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                // Reported with the value 6 and the host's viewModel, the same pattern used on
                // play start and on completion.
                ProcessTraceHelper.reportIntValue(tag, 6, host.viewModel);
            }
        }
    }

    @Override
    public void onShortPlayPlayed(ParcelableRecord2 info, int episodeIndex, EpisodeInfo unlockListener) {
        ShortPlayHostFragment host = hostRef.get();
        // A null play info is ignored the same way as a missing host.
        if (host == null || info == null) {
            return;
        }
        if (ListUnwrapper.initialized) {
            host.pausePlay();
        } else {
            // Clearing visible re-arms onVideoPlayCompleted, which opens the next screen only
            // while this flag is false.
            host.visible = false;
            Statio statio = overlayView;
            if (statio != null) {
                statio.onShortPlayPlayed();
            }
            ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), 6, host.viewModel);
            Logger2.instance.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        }
    }

    @Override
    public void onItemSelected(int episodeIndex, PlayerItem item, int widthDp) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ShortPlayHostFragment host = hostRef.get();
        if (host != null) {
            // Hides the details panel that onPlayFailed shows, so choosing an item clears the
            // retry panel.
            LinearLayout details = ((TellaToBinding) host.getBinding()).details;
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            ViewUtils3.makeGone(details);
        }
    }

    @Override
    public boolean onPlayFailed(ErrorResult error) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ShortPlayHostFragment host = hostRef.get();
        if (host != null) {
            FragmentActivity activity = host.getActivity();
            if (activity != null) {
                Logger2.instance.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                Objects.toString(error);
                // The retry action is bound to the host. The panel's click runs it through a
                // throttled listener, so rapid taps do not trigger repeated retries.
                DetailScreenAction retry = new DetailScreenAction(host, 1);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                LinearLayout details = ((TellaToBinding) host.getBinding()).details;
                ViewUtils3.makeVisible(details);
                ViewUtils3.setThrottledClickListener(details, new MultiActionFunction(9, retry, details));
                // Error code 10011 also shows a toast with the infslim string, on top of the retry
                // panel.
                if (error.code == 10011) {
                    AppContextProvider.showToast(activity, AppContextProvider.getFormattedString(R.string.infslim));
                }
            }
        }
        // Returns true in every case, including when the host or its activity is gone.
        return true;
    }

    @Override
    public void onVideoPlayCompleted(ParcelableRecord2 info, int episodeIndex) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ShortPlayHostFragment host = hostRef.get();
        if (host != null) {
            // Each guard that fails logs the fragment tag and stops. Navigation happens only when
            // visible is still false, the fragment is added, attached, not being removed and
            // visible, its lifecycle is at least RESUMED, and its activity is alive and has window
            // focus.
            if (host.visible) {
                Logger2.instance.log(ShortPlayHostFragment.TAG);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            } else if (!host.isAdded() || host.isDetached() || host.isRemoving() || !host.isVisible()) {
                Logger2.instance.log(ShortPlayHostFragment.TAG);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            } else if (!host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                Logger2.instance.log(ShortPlayHostFragment.TAG);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            } else {
                Activity activity = host.getActivity();
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    Logger2.instance.log(ShortPlayHostFragment.TAG);
                    StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                } else if (!activity.hasWindowFocus()) {
                    Logger2.instance.log(ShortPlayHostFragment.TAG);
                    StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                } else {
                    FragmentActivity hostActivity = host.getActivity();
                    if (hostActivity != null) {
                        // Set before launching, so another completion does nothing until
                        // onShortPlayPlayed clears the flag.
                        host.visible = true;
                        String codec = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                        ProcessTraceHelper.reportIntValue(codec, 6, host.viewModel);
                        String drama = DramaJsonHelper.buildPrefixedName(info);
                        // Passes the episode as a one-based number, so index 0 becomes 1. The
                        // remaining arguments are passed as they are, with the host's paused flag
                        // among them.
                        ActivityLauncher2.launch(DepstuffActivity.Companion, hostActivity, drama, episodeIndex + 1, 0, host.paused, false, 216);
                    }
                }
            }
        }
    }

    @Override
    public void onVideoPlayStateChanged(ParcelableRecord2 info, int episodeIndex, int playState) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        Logger2.instance.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        long timestamp = info.timestamp;
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
    }

    @Override
    public void onVideoInfoFetched(ParcelableRecord2 info, int h, ResolutionInfo listener) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ShortPlayHostFragment host = hostRef.get();
        if (host != null) {
            Logger2.instance.log(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            Resolution[] arr = listener.resolutions;
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            // Switch to the last offered resolution when it differs from the current one.
            Resolution max = ArraysKt.lastOrNull(arr);
            if (max != null) {
                Resolution current = listener.currentResolution;
                if (max != current) {
                    PremiumShortPlayDetailFragment f = host.playerFragment;
                    if (f != null) {
                        f.setResolution(max);
                    }
                }
            }
        }
    }

    @Override
    public boolean isNeedBlock(ParcelableRecord2 info, int episodeIndex) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        // Never blocks any episode.
        return false;
    }

    @Override
    public void showAdIfNeed(ParcelableRecord2 info, int lockedRequired, ShortPlayUnlockListener callback) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        // Reports the play as unlocked straight away; this method shows nothing before doing so.
        callback.onShortPlayUnlocked();
    }

    /**
     * Over-scroll is ignored.
     */
    @Override
    public void onOverScroll(int direction) {
    }

    /**
     * Leaving immersive mode needs no action here.
     */
    @Override
    public void onExitImmersiveMode() {
    }

    /**
     * Entering immersive mode needs no action here.
     */
    @Override
    public void onEnterImmersiveMode() {
    }

    @Override
    public List<View> onObtainPlayerControlViews() {
        // With no host or activity the player gets an empty list, so no custom controls appear and
        // the overlay fields are left as they are.
        ShortPlayHostFragment host = hostRef.get();
        if (host == null) {
            return CollectionsKt.emptyList();
        }
        FragmentActivity activity = host.getActivity();
        if (activity == null) {
            return CollectionsKt.emptyList();
        }
        // All control views share this themed context, so they pick up the scenoilag style.
        ContextThemeWrapper context = new ContextThemeWrapper(activity, R.style.scenoilag);
        List<View> views = new ArrayList<>();

        Recumbe playControlView = new Recumbe(context);
        playControlView.setId(R.id.play_collect_view);
        // A 32dp square converted to pixels. Gravity 8388693 is Gravity.BOTTOM | Gravity.END,
        // which pins the view to the bottom end corner.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(DimensionUtils.toPixels(32), DimensionUtils.toPixels(32));
        layoutParams1.gravity = 8388693;
        // This button sits 221dp up and the next one 165dp up, both 16dp from the right. The 56dp
        // step minus the 32dp height leaves a 24dp gap between them.
        layoutParams1.bottomMargin = DimensionUtils.toPixels(221);
        layoutParams1.rightMargin = DimensionUtils.toPixels(16);
        playControlView.setLayoutParams(layoutParams1);
        // The same action class is used with kind 0 here and kind 1 for the episode list, and both
        // get this themed context.
        playControlView.setOnClick(new DepstuffDialogAction(this, context, 0));
        views.add(playControlView);

        Equwam episodeListView = new Equwam(context);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(DimensionUtils.toPixels(32), DimensionUtils.toPixels(32));
        layoutParams2.gravity = 8388693;
        layoutParams2.bottomMargin = DimensionUtils.toPixels(165);
        layoutParams2.rightMargin = DimensionUtils.toPixels(16);
        episodeListView.setLayoutParams(layoutParams2);
        episodeListView.setShowChooseIndexDialog(new DepstuffDialogAction(this, context, 1));
        views.add(episodeListView);

        View progressView = new Subsscale(context);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(DimensionUtils.toPixels(50), DimensionUtils.toPixels(50));
        // 17 is Gravity.CENTER, so this 50dp view is centered in the player.
        layoutParams3.gravity = 17;
        progressView.setLayoutParams(layoutParams3);
        views.add(progressView);

        View scoreView = new Manuaens(context);
        // Fills the parent (-1 is MATCH_PARENT) and starts fully transparent.
        scoreView.setAlpha(0f);
        scoreView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        views.add(scoreView);

        DramaSummary item = host.viewModel;
        // With no viewModel, no overlay is built and the two fields keep whatever they held
        // before.
        if (item != null) {
            Statio overlay = new Statio(context, item);
            overlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            // The overlay's seek-release callback and title click are both routed back to this
            // listener.
            overlay.setOnStopTrackingTouch((Function1) new ActionDispatcher3(this, 12));
            overlay.setClickTitle(new MultiActionFunction(18, this, context));

            // Storing the overlay connects it to onShortPlayPlayed and onProgressChange.
            overlayView = overlay;
            progressListener = overlay;
            views.add(overlay);
        }
        return views;
    }
}
