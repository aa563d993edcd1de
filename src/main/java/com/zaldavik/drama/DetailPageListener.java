/*
 * Listens to the short-play detail page on behalf of one fragment, held only weakly, and turns
 * player callbacks into fragment updates. The page asks it for overlay control views, which it
 * builds, keeping the seek bar; progress callbacks then feed that seek bar and the fragment's page
 * and position fields. A played episode clears the fragment's isFirstLoad flag. A completed one,
 * if the flag is clear and the fragment and its activity are shown and focused, sets the flag and
 * opens another screen, so each play start allows at most one launch. Failures reveal the
 * fragment's details layout with a click handler.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.internal.ShortPlayDetailFragment;
import com.ss.ttvideoengine.Resolution;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Seriactor;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Legiquit;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Medigri;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Tacklgoal;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Teamende;

public final class DetailPageListener implements PSSDK.ShortPlayDetailPageListener {

    /**
     * Seek bar built by onObtainPlayerControlViews and fed progress in onProgressChange; it stays
     * null until that build runs with a non-null adapter.
     */
    public Seriactor seekBar;

    /**
     * Counts the progress callbacks that get past the pause check; the fifth one triggers a single
     * report.
     */
    public int progressCounter;

    /**
     * Same instance as seekBar; this is the field that onShortPlayPlayed notifies.
     */
    public Seriactor seekBarCopy;

    /**
     * Weak link to the owning fragment, so this listener doesn't keep it alive; every callback
     * that uses it reads it again and stops when it has been cleared.
     */
    public final WeakReference ownerRef;

    public DetailPageListener(ShortPlayFragment2 ownerFragment) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        this.ownerRef = new WeakReference(ownerFragment);
    }

    @Override
    public final boolean isNeedBlock(ShortPlay shortPlay, int i) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        return false;
    }

    @Override
    public final void onEnterImmersiveMode() {
    }

    @Override
    public final void onExitImmersiveMode() {
    }

    @Override
    public final void onItemSelected(int i, PSSDK.ShortPlayDetailPageListener.ItemType itemType, int index) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ShortPlayFragment2 shortPlayFragment2 = (ShortPlayFragment2) this.ownerRef.get();
        if (shortPlayFragment2 != null) {
            shortPlayFragment2.setupLayout();
        }
    }

    @Override
    public final List<View> onObtainPlayerControlViews() {
        ShortPlayFragment2 shortPlayFragment2 = (ShortPlayFragment2) this.ownerRef.get();
        if (shortPlayFragment2 == null) {
            return CollectionsKt.emptyList();
        }
        Context context = shortPlayFragment2.getContext();
        if (context == null) {
            return CollectionsKt.emptyList();
        }
        ShortPlay shortPlay = shortPlayFragment2.shortPlay;
        if (shortPlay == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        Tacklgoal tacklgoal = new Tacklgoal(context);
        tacklgoal.setId(R.id.play_collect_view);
        // Both buttons are 32dp squares in the bottom-end corner (gravity 8388693 is bottom|end),
        // 16dp from the edge; bottom margins of 221dp and 165dp leave 24dp between them.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(32));
        layoutParams.gravity = 8388693;
        layoutParams.bottomMargin = DimensionUtils.dpToPx(221);
        layoutParams.rightMargin = DimensionUtils.dpToPx(16);
        tacklgoal.setLayoutParams(layoutParams);
        tacklgoal.setOnClick(new PlayDramaAction(this, context, 1));
        arrayList.add(tacklgoal);
        Medigri medigri = new Medigri(context);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(32));
        layoutParams2.gravity = 8388693;
        layoutParams2.bottomMargin = DimensionUtils.dpToPx(165);
        layoutParams2.rightMargin = DimensionUtils.dpToPx(16);
        medigri.setLayoutParams(layoutParams2);
        medigri.setShowChooseIndexDialog(new PlayDramaAction(this, context, 0));
        arrayList.add(medigri);
        Legiquit legiquit = new Legiquit(context, shortPlay);
        // Fills the container (-1 is match_parent) and is centred (gravity 17).
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -1);
        layoutParams3.gravity = 17;
        legiquit.setLayoutParams(layoutParams3);
        legiquit.setOnStartAnimating((Function0) new MultiActionFunction2(this, 26));
        arrayList.add(legiquit);
        Teamende teamende = new Teamende(context);
        // Starts fully transparent while still filling the whole container.
        teamende.setAlpha(0.0f);
        teamende.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        arrayList.add(teamende);
        DramaSummary dramaSummary = shortPlayFragment2.viewPagerAdapter;
        Seriactor seriactor = null;
        // The seek bar needs the owner's adapter; without it neither seek bar field is set and the
        // list holds four views.
        if (dramaSummary != null) {
            seriactor = new Seriactor(context, dramaSummary);
            this.seekBarCopy = seriactor;
            this.seekBar = seriactor;
            seriactor.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            seriactor.setOnStopTrackingTouch((Function1) new DispatchFunction(this, 19));
            seriactor.setClickTitle((Function1) new MultiBranchFunction(5, this, context));
        }
        if (seriactor != null) {
            arrayList.add(seriactor);
        }
        return arrayList;
    }

    @Override
    public final void onOverScroll(int i) {
    }

    @Override
    public final boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ShortPlayFragment2 shortPlayFragment2 = (ShortPlayFragment2) this.ownerRef.get();
        if (shortPlayFragment2 == null) {
            return true;
        }
        FragmentActivity activity = shortPlayFragment2.getHostActivity();
        if (activity == null) {
            return true;
        }
        // Reveals the details layout and gives it a throttled click that runs PlayLauncher in mode
        // 1 for the owner.
        PlayLauncher playLauncher = new PlayLauncher(shortPlayFragment2, 1);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        LinearLayout linearLayout = ((TellaToBinding) shortPlayFragment2.getBinding()).details;
        ViewUtils3.makeVisible(linearLayout);
        ViewUtils3.setThrottledClickListener(linearLayout, new MultiActionFunction(26, playLauncher, linearLayout));
        // A toast appears only for error code 10011; other codes just show the layout.
        if (errorInfo.code == 10011) {
            AppContextProvider.showToast(activity, AppContextProvider.getFormattedString(R.string.infslim));
        }
        return true;
    }

    @Override
    public final void onProgressChange(ShortPlay shortPlay, int pageNumber, int currentPosition, int duration) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ShortPlayFragment2 shortPlayFragment2 = (ShortPlayFragment2) this.ownerRef.get();
        if (shortPlayFragment2 == null) {
            return;
        }
        if (ListUnwrapper.initialized) {
            shortPlayFragment2.pausePlay();
            return;
        }
        // The owner keeps the latest page and position. For example, page 2 at 15000 of 60000
        // stores 2 and 15000 and passes 15000 and 60000 to the seek bar.
        shortPlayFragment2.pageNumber = pageNumber;
        shortPlayFragment2.currentPosition = currentPosition;
        ProgressChangeListener progressChangeListener = this.seekBar;
        if (progressChangeListener != null) {
            progressChangeListener.onProgressChanged(currentPosition, duration);
        }
        int count = this.progressCounter + 1;
        this.progressCounter = count;
        // The test is equality, not >=, so the report fires once, on the fifth counted call; later
        // calls skip it unless the counter is reset.
        if (count == 5) {
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), 6, shortPlayFragment2.viewPagerAdapter);
        }
    }

    @Override
    public final void onShortPlayPlayed(ShortPlay shortPlay, int i, EpisodeData episodeData) {
        ShortPlayFragment2 shortPlayFragment2 = (ShortPlayFragment2) this.ownerRef.get();
        if (shortPlayFragment2 == null || shortPlay == null) {
            return;
        }
        if (ListUnwrapper.initialized) {
            shortPlayFragment2.pausePlay();
            return;
        }
        // Clearing isFirstLoad lets the next onVideoPlayCompleted launch the following screen;
        // that method sets the flag again once it launches.
        shortPlayFragment2.isFirstLoad = false;
        Seriactor seriactor = this.seekBarCopy;
        if (seriactor != null) {
            seriactor.onShortPlayPlayed();
        }
        ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), 6, shortPlayFragment2.viewPagerAdapter);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
    }

    @Override
    public final void onVideoInfoFetched(ShortPlay shortPlay, int i, PSSDK.VideoPlayInfo videoPlayInfo) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ShortPlayFragment2 shortPlayFragment2 = (ShortPlayFragment2) this.ownerRef.get();
        if (shortPlayFragment2 == null) {
            return;
        }
        Resolution[] resolutionArr = videoPlayInfo.supportResolutions;
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        // Switches to the last supported resolution when it differs from the current one. With
        // supported [a, b, c], current b switches to c and current c changes nothing; an empty
        // array returns early.
        Resolution resolution = (Resolution) ArraysKt.lastOrNull(resolutionArr);
        if (resolution == null || resolution == videoPlayInfo.currentResolution) {
            return;
        }
        ShortPlayDetailFragment shortPlayDetailFragment = shortPlayFragment2.detailFragment;
        if (shortPlayDetailFragment != null) {
            shortPlayDetailFragment.setResolution(resolution);
        }
    }

    @Override
    public final void onVideoPlayCompleted(ShortPlay shortPlay, int i) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ShortPlayFragment2 shortPlayFragment2 = (ShortPlayFragment2) this.ownerRef.get();
        if (shortPlayFragment2 == null) {
            return;
        }
        if (shortPlayFragment2.isFirstLoad) {
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            return;
        }
        if (!shortPlayFragment2.isAdded() || shortPlayFragment2.isDetached() || shortPlayFragment2.isRemoving() || !shortPlayFragment2.isVisible()) {
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            return;
        }
        if (!shortPlayFragment2.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        } else {
            // Falls through to the shared exit below when the activity is missing, finishing or
            // destroyed.
            if (shortPlayFragment2.getHostActivity() != null) {
                Activity activity = shortPlayFragment2.getHostActivity();
                if (activity == null || !activity.isFinishing()) {
                    Activity activityForDestroyCheck = shortPlayFragment2.getHostActivity();
                    if (activityForDestroyCheck == null || !activityForDestroyCheck.isDestroyed()) {
                        Activity activityForFocusCheck = shortPlayFragment2.getHostActivity();
                        if (activityForFocusCheck != null && !activityForFocusCheck.hasWindowFocus()) {
                            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                            return;
                        }
                        FragmentActivity hostActivity = shortPlayFragment2.getHostActivity();
                        if (hostActivity == null) {
                            return;
                        }
                        // Set before launching so that a second completion for the same play
                        // doesn't launch again until onShortPlayPlayed clears the flag.
                        shortPlayFragment2.isFirstLoad = true;
                        ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key), 6, shortPlayFragment2.viewPagerAdapter);
                        // Passes the completed index plus one (index 3 gives 4), together with the
                        // play key built from the play and the owner's isAttached flag.
                        ActivityLauncher2.launch(DepstuffActivity.Companion, hostActivity, DramaJsonHelper.buildPlayKey(shortPlay), i + 1, 0, shortPlayFragment2.isAttached, false, 216);
                        return;
                    }
                }
            }
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        }
    }

    @Override
    public final void onVideoPlayStateChanged(ShortPlay shortPlay, int i, int state) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        long id = shortPlay.id;
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
    }

    @Override
    public final void showAdIfNeed(ShortPlay shortPlay, int i, PSSDK.ShortPlayBlockResultListener shortPlayBlockResultListener) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
    }
}
