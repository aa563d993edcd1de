/*
 * Shows one drama as vertical ViewPager2 pages, one page per episode plus optional ad pages, and
 * passes play controls, lifecycle changes and player events between the page in front and a
 * PlayerCallback listener. setData must run before onCreateView: it stores the drama and its
 * PlayConfig2, clamps the start episode and builds the set of episode indexes that get an ad page
 * after them. onCreateView then builds the PlayDetailAdapter, and the first onResume jumps to the
 * start episode. Each page change goes through onViewPagePageSelected, which swaps the active
 * holder, updates the title, preloads and inserts nearby ad pages and reports the selection. Play
 * URLs load in batches through requestPlayUrl, and a main-thread Handler delays entry into
 * immersive mode, which hides the title and the close button.
 */
package com.telvafen.byteplus.shortplay.internal;

import com.zaldavik.drama.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.applinks.z2z5Z;
import com.telvafen.byteplus.action.VideoFragmentViewAction;
import com.telvafen.byteplus.shortplay.api.view.PSFrameLayout;
import com.zaldavik.drama.AdSdkState;
import com.zaldavik.drama.ShortPlayUnlockListener;
import com.zaldavik.drama.EpisodeUnlockRelay;
import com.zaldavik.drama.BasePlayerFragment;
import com.zaldavik.drama.BaseViewHolder2;
import com.zaldavik.drama.BottomExtraContent;
import com.zaldavik.drama.ByteKeys;
import com.zaldavik.drama.AdPlacementConfig;
import com.zaldavik.drama.ClickRouter;
import com.zaldavik.drama.CoroutineUtils2;
import com.zaldavik.drama.DataHolder2;
import com.zaldavik.drama.ViewContent;
import com.zaldavik.drama.DefaultLanguage;
import com.zaldavik.drama.DetailFragmentTask;
import com.zaldavik.drama.DrawAdProvider;
import com.zaldavik.drama.DramaShareAdCallbacks;
import com.zaldavik.drama.EngineRegistry;
import com.zaldavik.drama.EntryList;
import com.zaldavik.drama.EpisodeInfo;
import com.zaldavik.drama.CachedVideoInfo;
import com.zaldavik.drama.ErrorResult;
import com.zaldavik.drama.EventDispatchRunnable;
import com.zaldavik.drama.HashUtil2;
import com.zaldavik.drama.ImmersiveModeTask;
import com.zaldavik.drama.InterstitialAdAdapter;
import com.zaldavik.drama.ItemStyles;
import com.zaldavik.drama.ItemWrapper;
import com.zaldavik.drama.KeyBytes;
import com.zaldavik.drama.KindedConsumer;
import com.zaldavik.drama.ListUnwrapper;
import com.zaldavik.drama.DetailLoadRequest;
import com.zaldavik.drama.LogSink;
import com.zaldavik.drama.Logger2;
import com.zaldavik.drama.AdConfig2;
import com.zaldavik.drama.NativeLayoutBinder;
import com.zaldavik.drama.NullIntegerPredicate;
import com.zaldavik.drama.PagerPageChangeCallback;
import com.zaldavik.drama.ParcelableRecord2;
import com.zaldavik.drama.PlayConfig2;
import com.zaldavik.drama.PlayDetailAdapter;
import com.zaldavik.drama.PlayerCallback;
import com.zaldavik.drama.PlayerHost;
import com.zaldavik.drama.PlayerItem;
import com.zaldavik.drama.R;
import com.zaldavik.drama.ResolutionInfo;
import com.zaldavik.drama.ResultCallback8;
import com.zaldavik.drama.ScenePlayerController;
import com.zaldavik.drama.NativeAdConfig2;
import com.zaldavik.drama.ShortPlayLoadRunnable;
import com.zaldavik.drama.ShortPlayViewHolder;
import com.zaldavik.drama.StringTuple;
import com.zaldavik.drama.SwitchRunnable;
import com.zaldavik.drama.ThreadUtils;
import com.zaldavik.drama.Token;
import com.zaldavik.drama.VideoPlayerController;
import com.zaldavik.drama.ViewBridge;
import com.zaldavik.drama.ViewConfigBuilder;
import com.zaldavik.drama.ViewMarginHelper2;
import com.ss.ttvideoengine.Resolution;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

import zalrono.absuespoi.restescu.populipa.Embemica;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Petroctru;
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity;

/**
 * Implements Handler.Callback so that mHandler, built with this as its callback, delivers the
 * delayed immersive-mode message to handleMessage on the main thread. The PlayerHost methods are
 * what the page holders call back into.
 */
public class PremiumShortPlayDetailFragment extends BasePlayerFragment implements Handler.Callback,
        PlayerHost, VideoFragmentViewAction {
    /**
     * Message code for the delayed entry into immersive mode. It is cancelled on pause, whenever
     * playback leaves state 1, and when immersive mode is exited.
     */
    private static final int MSG_IMMERSIVE_MODE_START = 1;
    /**
     * Weak reference to the fragment that was resumed most recently. onResume sets it, and
     * onDestroy clears it only if it still points at this instance, so a newer fragment's entry is
     * never wiped. Being weak, it does not keep a finished fragment alive.
     */
    private static WeakReference<PremiumShortPlayDetailFragment> sCurrent;
    public static Resolution sUserChooseResolution;
    private static final String TAG = StringDecoder.xorDecode(new byte[]{}, KeyBytes.key);
    private ParcelableRecord2 mPremiumShortPlay;
    private ViewPager2 mViewPager2;
    private PlayConfig2 mDetailPageConfig;
    private PlayerCallback mDetailPageListener;
    /**
     * A random UUID made once per instance in the constructor and handed out by getPlaySessionID,
     * so every fragment instance has its own session id.
     */
    private final String mPlaySessionId;
    private boolean mIsImmersiveMode; // 是否沉浸模式
    private boolean mAreAllTextsHidden; // 所有文本是否都在沉浸模式下，隐藏
    /**
     * Once markManualControlImmersiveMode sets this, scheduleEnterImmersiveMode never arms the
     * timer, and doStopImmersiveMode exits only when it is called with force set to true.
     */
    private boolean mIsManualControlImmersiveMode; // 是否支持手动控制进入沉浸模式

    private PlayDetailAdapter mPlayPageAdapter;

    /**
     * Returns null when no fragment has been resumed, when the last one was destroyed, or when it
     * has been garbage collected.
     */
    public static PremiumShortPlayDetailFragment getCurrentActive() {
        return sCurrent == null ? null : sCurrent.get();
    }

    /**
     * Works as a cache for isNeedBlock: an episode goes in here once the listener says it need not
     * be blocked, and later checks for that episode return false without asking the listener
     * again.
     */
    private final Set<Integer> mUnlockedIndexSet = new HashSet<>(); // 已经解锁的剧集集合 index 从 1 开始

    /**
     * These static accessors let helper classes such as the page-change callback, the click router
     * and the posted runnables reach private members of a given instance.
     */
    public static ViewPager2 accessViewPager2(PremiumShortPlayDetailFragment fragment) {
        return fragment.mViewPager2;
    }

    /**
     * Turns on manual control for good: no method in this class sets the flag back to false.
     */
    public static void markManualControlImmersiveMode(PremiumShortPlayDetailFragment fragment) {
        fragment.mIsManualControlImmersiveMode = true;
    }

    public static void dispatchCloseClick(PremiumShortPlayDetailFragment fragment, View view) {
        fragment.onCloseClick(view);
    }

    public static PlayDetailAdapter accessPlayPageAdapter(PremiumShortPlayDetailFragment fragment) {
        return fragment.mPlayPageAdapter;
    }

    public static void dispatchRequestDetailSuccess(PremiumShortPlayDetailFragment fragment, EntryList request) {
        fragment.onRequestDetailSuccess(request);
    }

    /**
     * Jumps with no animation to the page after the given position, passing over it, through
     * onAdPreloadPage.
     */
    public static void dispatchAdPageSwitch(PremiumShortPlayDetailFragment fragment, int position) {
        fragment.onAdPreloadPage(position);
    }

    /**
     * Passes force as true, so immersive mode is exited even under manual control.
     */
    public static void dispatchForceStopImmersiveMode(PremiumShortPlayDetailFragment fragment) {
        fragment.doStopImmersiveMode(true);
    }

    public static void dispatchStartImmersiveMode(PremiumShortPlayDetailFragment fragment) {
        fragment.startImmersiveMode();
    }

    public static void dispatchUpdateTitle(PremiumShortPlayDetailFragment fragment, CachedVideoInfo item) {
        fragment.setTitleText(item);
    }

    public static void dispatchPageSelected(PremiumShortPlayDetailFragment fragment, int position, int lastPosition) {
        fragment.onViewPagePageSelected(position, lastPosition);
    }

    /**
     * The play data of the episodes the detail request answered (DetailFragmentTask mode 0, on the main thread): each
     * episode's page item takes it, as populateItems fills items; the page in front then plays.
     */
    public static void applyLoadedEpisodes(PremiumShortPlayDetailFragment fragment, EntryList request) {
        PlayDetailAdapter adapter = fragment.mPlayPageAdapter;
        // A null adapter means onDestroy has already run, so results that arrive late are dropped,
        // just as they are when the activity is finishing.
        if (adapter == null || request == null || fragment.isActivityNotSafe()) {
            return;
        }
        for (Object item : request.items) {
            CachedVideoInfo loaded = (CachedVideoInfo) item;
            // Looks up the page by the loaded item's episodeNumber. Episodes that have no page in
            // the adapter are skipped.
            int position = adapter.findPositionByEpisodeIndex(loaded.videoInfo.episodeNumber);
            if (position < 0) {
                continue;
            }
            // The loaded data is written into the existing page item in place, so any holder bound
            // to that item sees the new videoInfo and model without the adapter being notified.
            // The cast assumes that episode pages are ItemWrapper entries.
            CachedVideoInfo slot = ((ItemWrapper) adapter.items.get(position)).delegate;
            slot.videoInfo = loaded.videoInfo;
            slot.model = loaded.model;
            // Only the page in front is shown again, so that it starts with its new data. Other
            // pages pick up the data the next time they are shown.
            if (position == adapter.selectedPosition && adapter.currentHolder instanceof ShortPlayViewHolder) {
                ((ShortPlayViewHolder) adapter.currentHolder).onVHShow();
            }
        }
    }

    /** The quality picked for the page in front (DetailFragmentTask mode 1, after setResolution). */
    public static void applyResolution(PremiumShortPlayDetailFragment fragment, Resolution resolution) {
        PlayDetailAdapter adapter = fragment.mPlayPageAdapter;
        // Ad pages and unbound pages are not ShortPlayViewHolder instances, so the resolution
        // change is silently skipped for them.
        if (adapter != null && resolution != null && adapter.currentHolder instanceof ShortPlayViewHolder) {
            ((ShortPlayViewHolder) adapter.currentHolder).playerController.switchResolution(resolution);
        }
    }

    public static Set<Integer> accessUnlockedIndexSet(PremiumShortPlayDetailFragment fragment) {
        return fragment.mUnlockedIndexSet;
    }

    public static boolean accessFragmentVisible(PremiumShortPlayDetailFragment fragment) {
        return fragment.mIsFragmentVisible;
    }

    /**
     * Adds the single-episode flag and the start episode to an event's parameters. It does nothing
     * before setData, and any JSON exception is swallowed so that event reporting never throws.
     */
    public void fillEventBaseParams(JSONObject params) {
        if (mDetailPageConfig == null) {
            return;
        }
        try {
            params.put(StringDecoder.xorDecode(new byte[]{}, KeyBytes.key),
                    mDetailPageConfig.singleEpisodeMode);
            params.put(StringDecoder.xorDecode(new byte[]{}, KeyBytes.key),
                    mDetailPageConfig.startEpisode);
        } catch (Exception e) {
        }
    }

    /**
     * Hands the failed range and the error to a ShortPlayLoadRunnable that runs on the main
     * thread. The load result may arrive on another thread.
     */
    public void onRequestDetailFail(ErrorResult request, int startIndex, int count) {
        Logger2.DEFAULT.log(StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key));
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        int errCode = request.code;
        Runnable task = new ShortPlayLoadRunnable(this,
                StringDecoder.xorDecode(new byte[]{}, KeyBytes.key),
                startIndex,
                count,
                request);
        ThreadUtils.runOnMainThread(task, false);
    }

    /**
     * Moves the result to the main thread as a DetailFragmentTask in mode 0 before any adapter
     * item or holder is touched.
     */
    private void onRequestDetailSuccess(EntryList request) {
        Logger2.DEFAULT.log(StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key));
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        request.items.size();
        Runnable task = new DetailFragmentTask(this,
                StringDecoder.xorDecode(new byte[]{}, KeyBytes.key),
                0,
                request);
        ThreadUtils.runOnMainThread(task, false);
    }

    private TextView mTitleTV;

    private FrameLayout mBottomViewContainer;

    private TextView mBottomViewHintView;

    /**
     * Bound to the main looper, so the delayed immersive message is always handled on the UI
     * thread. Its messages are cleared in onDestroyView and onDestroy, so none can run against
     * views that have been released.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * Filled once by setupAdProvider. insertAdItem removes an index after its ad page goes in, so
     * each slot gets an ad page at most once.
     */
    private final HashSet<Integer> mDrawAdIndexSet = new HashSet<>(); // 全插广告 index (插广告位的开始，即前一条数据的索引) 集合

    /**
     * Episode indexes whose ad preload has already been requested. handleAdPreloadAndInsertion
     * asks for each preload only once.
     */
    private final HashSet<Integer> mDrawAdHasNotifyPreloadIndexSet = new HashSet<>();
    /**
     * Keeps the page item built for each slot, so a slot that comes up again reuses its
     * ViewContent instead of building a new one.
     */
    private final HashMap<Integer, DataHolder2> mDrawAdIndexAndItems = new HashMap<>(); // 广告 index (插广告位的开始，即前一条数据的索引) 与 item 的映射
    /**
     * Every episode index that has been part of a URL load. The same set is passed to
     * DetailLoadRequest as its result field, so both sides share one set.
     */
    private final Set<Integer> mRequestedIndexSet = HashUtil2.newSet();// 已经请求 url 的集合
    /**
     * The time each episode's page was last shown, in SystemClock.elapsedRealtime milliseconds and
     * keyed by episode index. updateTitle and onResume write it, and getVideoPageStartShowTime
     * reads it.
     */
    private final ConcurrentHashMap<Integer, Long> mVideoPageShowStartTimes = new ConcurrentHashMap<>();
    private InterstitialAdAdapter mDrawAdProvider;
    private boolean mHasResumeProgressAtFirstPlay; // 是否已经从 mResumeProgressEpisodeIndex 开始播放，只会有一次
    private int mResumeProgressEpisodeIndex; // 从第几集的开始的
    /**
     * -1 means no page has been set by hand. setViewPageItem records the target, and each page
     * selection clears it again.
     */
    private int mLastManualSetPagePos = -1; // 最后手动设置的页面位置
    private boolean mIsFragmentVisible;
    private boolean mHasReportControlViewAddEvent;
    private boolean mIsMute;
    /**
     * Makes sure initData, the jump to the start episode, runs only on the first onResume that has
     * both data and an adapter.
     */
    private boolean mIsDataInitialized;
    /**
     * Remembered so that onShortPlayPlayed can apply it again to each newly played episode while
     * it is anything other than 1.
     */
    private float mVideoPlaySpeed = 1f;

    /**
     * The start episode counts from 1 and pages count from 0, so startEpisode 3 lands on page 2
     * with no smooth scroll. That match holds only while no ad page sits before that episode.
     */
    private void initData() {
        mIsDataInitialized = true;
        int index = mDetailPageConfig.startEpisode;
        mViewPager2.setCurrentItem(index - 1, false);
    }

    /**
     * Registered on the pager in onCreateView and unregistered in onDestroyView.
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new PagerPageChangeCallback(this);

    /**
     * Moves to the page right after the given position with no animation; for example, position 4
     * jumps to page 5.
     */
    private void onAdPreloadPage(int position) {
        if (isActivityNotSafe()) return;

        mViewPager2.setCurrentItem(position + 1, false);
    }

    private void onViewPagePageSelected(int position, int lastPosition) {
        if (mPlayPageAdapter == null || isActivityNotSafe()) return;

        // Any page-change event ends the marker that a manual jump left behind.
        mLastManualSetPagePos = -1; // clear at first

        // 更新分页 holder
        if (mPlayPageAdapter.selectedPosition != position) {
            mPlayPageAdapter.selectedPosition = position;
            // Finds the bound holder at this adapter position among the adapter's tracked holders.
            // If the page is not bound yet it stays null, and currentHolder becomes null along
            // with it.
            BaseViewHolder2 selected = null;
            for (Object o : mPlayPageAdapter.holders) {
                BaseViewHolder2 holder = (BaseViewHolder2) o;
                if (holder.getAdapterPosition() == position) {
                    selected = holder;
                    break;
                }
            }
            BaseViewHolder2 current = mPlayPageAdapter.currentHolder;
            // The old holder is stopped before the new one is shown, which keeps playback to one
            // page at a time.
            if (current != null && current != selected) {
                current.stop();
            }
            if (selected != null && selected != mPlayPageAdapter.currentHolder) {
                selected.onVHShow();
            }
            mPlayPageAdapter.currentHolder = selected;
        }

        // 获取当前分页 item
        CachedVideoInfo item = null;
        // Out-of-range positions and ad pages, which are not ItemWrapper entries, leave item null.
        // The title is then cleared and no ad work is done.
        if (position >= 0 && position < mPlayPageAdapter.items.size()) {
            DataHolder2 pageItem = (DataHolder2) mPlayPageAdapter.items.get(position);
            if (pageItem instanceof ItemWrapper) {
                item = ((ItemWrapper) pageItem).delegate;
            }
        }

        // 更新标题
        updateTitle(item);

        // Ad handling runs after the title update and before the listener hears of the selection,
        // so a page inserted here is already in the adapter when onItemSelected fires.
        handleAdPreloadAndInsertion(item, position, lastPosition);

        // 通知播放状态更新
        PlayerItem playerItem;
        int episodeIdx;
        int type = mPlayPageAdapter.getItemViewType(position);

        // View type 1 reports SPECIAL with its episode index, and any other type reports NORMAL
        // with -1. For example, a type 1 page for episode 4 yields SPECIAL and 4.
        playerItem = type == 1 ? PlayerItem.SPECIAL : PlayerItem.NORMAL;
        episodeIdx = type == 1 && item != null ? item.videoInfo.episodeIndex : -1;

        if (item != null) {
            Logger2.DEFAULT.log(StringDecoder.xorDecode(new byte[]{},
                    KeyBytes.key));
            StringDecoder.xorDecode(new byte[]{},
                    KeyBytes.key);
        }

        onItemSelected(position, playerItem, episodeIdx);
    }


    /**
     * Returns at once unless there is an episode item, an ad provider and at least one ad slot
     * still open. It uses item.videoInfo.episodeIndex as the anchor for both the preload scan and
     * the insertion window.
     */
    private void handleAdPreloadAndInsertion(CachedVideoInfo item, int position, int lastPosition) {
        if (item == null) return;
        if (mDrawAdProvider == null) return; // 没有配置广告管理器
        if (mDrawAdIndexSet.isEmpty()) return; // 当前剧没有配置插广告索引集合
        int playingIndex = item.videoInfo.episodeIndex;

        // preload ad
        {
            // The direction counts as forward when the new position is at or past the last one,
            // including a reselection of the same page.
            boolean next = position - lastPosition >= 0;
            int startIndex = playingIndex;
            // Checks up to five episode indexes starting at the playing one and moving in the
            // scroll direction. The first slot found that has not yet been preloaded gets one
            // preload call, and the scan stops. For example, playing episode 7 going forward with
            // the slot set {9} checks 7, then 8, then preloads 9 and records it.
            for (int i = 0; i < 5; i++) {
                if (mDrawAdIndexSet.contains(startIndex) &&
                        !mDrawAdHasNotifyPreloadIndexSet.contains(startIndex)) {
                    InterstitialAdAdapter provider = (InterstitialAdAdapter) mDrawAdProvider;
                    LogSink logger = Logger2.DEFAULT;
                    logger.log(StringDecoder.xorDecode(new byte[]{},
                            ByteKeys.key));
                    StringDecoder.xorDecode(new byte[]{},
                            ByteKeys.key);
                    ((ScenratioActivity) provider.first)
                            .preloadNative$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
                    mDrawAdHasNotifyPreloadIndexSet.add(startIndex);
                    break;
                } else {
                    startIndex += next ? 1 : -1;
                }
            }
        }

        // handle insertion
        {
            boolean dirty = false;

            // The insertion window covers the episode before the playing one, the playing one and
            // the one after, and stops once an index passes mPremiumShortPlay.width. For example,
            // playing episode 5 tries 4, 5 and 6.
            for (int index = playingIndex - 1; index <= playingIndex + 1; index++) {
                if (index > mPremiumShortPlay.width) {
                    break;
                }
                // The target is the page just after that episode's page. A negative find result
                // gives 0 or less, and those are skipped.
                int pos = mPlayPageAdapter.findPositionByEpisodeIndex(index) + 1;
                if (pos > 0) {
                    if (mDrawAdIndexSet.contains(index)) {
                        boolean attached = insertAdItem(index, pos);
                        // Only an insert at the selected position moves the page the user is on.
                        // In that case an EventDispatchRunnable with code 4 is posted for that
                        // position, so it runs after the current message.
                        if (attached && pos == position) {
                            dirty = true;
                        }
                    }
                }
            }

            if (dirty) {
                // Posted through the pager, so it runs on the main thread after the adapter
                // change.
                mViewPager2.post(new EventDispatchRunnable(position, 4, this));
            }
        }
    }


    /**
     * Returns true only when an ad view was built and a page holding it was inserted at
     * adapterPosition. Slots before the activity's start index or current index, and pager
     * positions already used for an ad, get nothing. Otherwise it shows the one-time preferred
     * prompt if it has not been shown and the dialog scene can show, or else a native ad for the
     * first ad scene when the player ad policy has an active config.
     */
    private boolean insertAdItem(int episodeIndex, int adapterPosition) {
        if (adapterPosition < 0) {
            return false;
        }
        // add ad at position
        InterstitialAdAdapter provider = (InterstitialAdAdapter) this.mDrawAdProvider;
        StringDecoder.xorDecode(new byte[]{},
                ByteKeys.key);
        ScenratioActivity activity = (ScenratioActivity) provider.first;
        FrameLayout adContainer = null;

        if (episodeIndex < activity
                .getStartFromIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            // Episodes below the activity's start index get no ad. adContainer stays null, so the
            // method returns false and the slot stays open.
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
        } else if (episodeIndex < activity
                .getCurrentIndex$com_zaldavik_drama_V1_10_2_11002__202607281509_release()) {
            // Episodes below the activity's current index also get no ad page, and the slot stays
            // in mDrawAdIndexSet.
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
        } else if (activity
                .getOnObtainAdViewLastPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                .contains(adapterPosition)) {
            // 这个位置上已经出过广告，不再出相同位置的广告
            Logger2.DEFAULT.log(StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key));
            // A pager position is never given a second ad. The slot stays open for a later try at
            // another position.
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
        } else {
            LogSink logger = Logger2.DEFAULT;
            logger.log(StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key));
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            activity.isFromDeeplink$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            activity.isPreferredTypeShowed$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            AdConfig2 adManager = AdConfig2.instance;
            NativeAdConfig2 scene = ItemStyles.dialogStyle;
            AdConfig2.canShow(scene);
            // The preferred prompt is shown once per activity, because its flag is set right here.
            // After that, calls fall through to the native-ad branch.
            if (!activity.isPreferredTypeShowed$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                    && AdConfig2.canShow(scene)) {
                activity.setPreferredTypeShowed$com_zaldavik_drama_V1_10_2_11002__202607281509_release(true); // has prepared
                logger.log(StringDecoder.xorDecode(new byte[]{},
                        ByteKeys.key));
                StringDecoder.xorDecode(new byte[]{},
                        ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{},
                        ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{},
                        ByteKeys.key);
                // Records which pager position holds the front prompt view.
                activity.setFrontNativeAdViewPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release(
                        adapterPosition);
                // The prompt view takes its title from a string resource, is given the dialog and
                // toast scenes, and hands its confirm click to a ScenePlayerController for the
                // activity.
                Petroctru confirmView = new Petroctru(activity);
                        
                adContainer = confirmView;
                String title = activity.getString(
                        R.string.lacoupo);
                StringDecoder.xorDecode(new byte[]{},
                        ByteKeys.key);
                confirmView.setTitle(title);
                confirmView.setAdScenes(scene, ItemStyles.toastStyle);
                confirmView.setOnConfirmClickListener(new ScenePlayerController(
                        activity));
            } else if (activity.getPlayerAdPolicy$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                    .getActiveConfig() != null) {
                StringDecoder.xorDecode(new byte[]{},
                        ByteKeys.key);
                // Kotlin's first throws NoSuchElementException on an empty list, so this branch
                // needs at least one ad scene.
                Token first = CollectionsKt.first(
                        activity.getAdScenes$com_zaldavik_drama_V1_10_2_11002__202607281509_release());

                // The position is marked as used before readiness is known, so a scene that is not
                // ready still uses up this pager position.
                activity
                        .getOnObtainAdViewLastPosition$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                        .add(adapterPosition);
                boolean ready = AdConfig2.canShow(first.payload);
                NativeAdConfig2 firstScene = first.payload;
                // show ad by preferred scene
                if (ready) {
                    logger.log(StringDecoder.xorDecode(new byte[]{},
                            ByteKeys.key));
                    StringDecoder.xorDecode(new byte[]{},
                            ByteKeys.key);
                    Embemica adView = new Embemica(activity);
                            
                    adView.setId(R.id.player_nat);
                    adView.setFullScreen();
                    // Both token flags are set before loadAd runs.
                    first.flagA = true;
                    first.flagB = false;
                    Embemica view = adManager.loadAd(activity,
                            firstScene, adView);
                    // When loadAd gives back no view, adContainer stays null and no page is
                    // inserted.
                    if (view != null) {
                        ViewMarginHelper2.applyTopMargin(view);
                        adContainer = view;
                    }
                } else {
                    logger.log(StringDecoder.xorDecode(new byte[]{},
                            ByteKeys.key));
                    StringDecoder.xorDecode(new byte[]{},
                            ByteKeys.key);
                    // When the scene is not ready its resources are released and the method
                    // returns false, but the slot stays in mDrawAdIndexSet for a later pass.
                    NativeLayoutBinder.releaseResources(firstScene);
                }
            }
        }
        // After a successful build, the view goes into the provider's adViews list, which
        // onDestroy walks to detach every ad view from its parent.
        if (adContainer != null) {
            ((ArrayList) ((AdPlacementConfig) provider.second).adViews).add(adContainer);
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);

            // The position is recorded as holding an attached native ad, and its swipe-help-done
            // mark is removed so that help can run again for this page.
            activity.getEpisodeNativeAdAttachedPagerPositions$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                    .add(adapterPosition);
            activity.getEpisodeNativeFirstSwipeHelpDone$com_zaldavik_drama_V1_10_2_11002__202607281509_release()
                    .remove(adapterPosition);

            Logger2.DEFAULT.log(StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key));
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);
            StringDecoder.xorDecode(new byte[]{},
                    ByteKeys.key);

            ViewMarginHelper2.sortEpisodePositions(activity);

            // The slot is removed so this episode never gets a second ad page.
            mDrawAdIndexSet.remove(episodeIndex);

            // add data to adapter
            DataHolder2 adItem = mDrawAdIndexAndItems.get(episodeIndex);

            if (adItem == null) {
                adItem = new ViewContent(adContainer,
                        episodeIndex);
                mDrawAdIndexAndItems.put(episodeIndex, adItem);
            }
            // 插入播放列表
            mPlayPageAdapter.items.add(adapterPosition, adItem);
            mPlayPageAdapter.notifyItemInserted(adapterPosition);
            return true; // successful
        }
        return false; // failure
    }

    /**
     * A null item clears the title. Otherwise the page's show time is recorded. Calling setText
     * while the TextView is in a layout pass would ask for a new layout in the middle of that
     * pass, so in that case the text is posted through a SwitchRunnable with code 20.
     */
    private void updateTitle(CachedVideoInfo item) {
        if (item == null) {
            mTitleTV.setText("");
        } else {
            mVideoPageShowStartTimes.put(item.videoInfo.episodeIndex, SystemClock.elapsedRealtime());
            if (mTitleTV.isInLayout()) {
                mTitleTV.post(new SwitchRunnable(20, this, item));
            } else {
                mTitleTV.setText(
                        getString(R.string.psssdk_detail_title, item.videoInfo.episodeIndex));
            }
        }
    }

    private void setTitleText(CachedVideoInfo item) {
        // The posted path runs later, so the activity is checked again before the view is touched.
        if (isActivityNotSafe()) return;

        mTitleTV.setText(
                getString(R.string.psssdk_detail_title, item.videoInfo.episodeIndex));
    }

    private View mCloseView;

    /**
     * Does nothing without config. When hideAllTexts is set or visibility flag 1 is false, both
     * views are hidden and no close listener is attached. Otherwise the title takes the configured
     * size only when it is above 0, the color only when it is nonzero, and the typeface only when
     * it is set.
     */
    private void setupTitleAndCloseView() {
        PlayConfig2 config = mDetailPageConfig;
        if (config == null) {
            return;
        } else if (config.hideAllTexts || !config.visibilityFlags.get(1, true)) {
            mCloseView.setVisibility(View.GONE);
            mTitleTV.setVisibility(View.GONE);
            return;
        }

        int size = mDetailPageConfig.titleTextSize.get(1, -1);
        if (size > 0) {
            mTitleTV.setTextSize(size);
        }
        int color = mDetailPageConfig.titleTextColor.get(1,
                0x00000000);
        if (color != 0) {
            mTitleTV.setTextColor(color);
        }
        Typeface page = (Typeface) mDetailPageConfig.titleTypeface.get(1, null);
        if (page != null) {
            mTitleTV.setTypeface(page);
        }

        // Close clicks go through a ClickRouter with code 6.
        mCloseView.setOnClickListener(new ClickRouter(this, 6));
    }

    /**
     * Finishes the host activity. It does nothing when the fragment is detached.
     */
    public void onCloseClick(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Does nothing without config or an ad callback holder. When the activity's player ad policy
     * is enabled, each unlocked-index entry with the value 1 becomes a slot at its key minus 1.
     * For example, the entries 3→1, 6→0 and 8→1 give the slots 2 and 7.
     */
    private void setupAdProvider() {
        PlayConfig2 config = mDetailPageConfig;
        if (config == null) {
            return;
        }
        AdPlacementConfig adHolder = config.adCallbackHolder;
        if (adHolder == null) {
            return;
        }
        ScenratioActivity activity = (ScenratioActivity) adHolder.secondary;
        List<Integer> adIndexes;
        if (!activity.getPlayerAdPolicy$com_zaldavik_drama_V1_10_2_11002__202607281509_release().isEnabled()) {
            // The empty list is never changed, because the isEmpty check below skips removeIf for
            // it.
            adIndexes = CollectionsKt.emptyList();
        } else {
            ArrayList<Integer> unlockedIndexes = new ArrayList<>();
            SparseIntArray unlocked = activity.getUnlockedIndexes$com_zaldavik_drama_V1_10_2_11002__202607281509_release();
            int size = unlocked.size();
            for (int i = 0; i < size; i++) {
                int key = unlocked.keyAt(i);
                if (unlocked.valueAt(i) == 1) {
                    unlockedIndexes.add(key - 1);
                }
            }
            adIndexes = unlockedIndexes;
        }
        if (adIndexes != null && !adIndexes.isEmpty()) {
            adIndexes.removeIf(new NullIntegerPredicate());
            if (!adIndexes.isEmpty()) {
                Collections.sort(adIndexes);
                Integer previous = null;
                // Because the list is sorted, repeats sit next to each other, so comparing against
                // the last kept value drops them. Indexes of 0 or less, and those not below width,
                // are excluded. With width 8, the slots 2 and 7 are kept and a slot of 8 would be
                // dropped.
                for (Integer index : adIndexes) {
                    // 跳过首集、最后一集及重复的索引
                    if (index > 0 && index < mPremiumShortPlay.width
                            && (previous == null || !previous.equals(index))) {
                        mDrawAdIndexSet.add(index);
                        previous = index;
                    }
                }
            }
        }
        // The provider is built even when there are no slots, and handleAdPreloadAndInsertion then
        // returns early on the empty set.
        AdPlacementConfig holder = mDetailPageConfig.adCallbackHolder;
        mDrawAdProvider = new InterstitialAdAdapter(2, (ScenratioActivity) holder.secondary, holder);
    }

    /**
     * Called after the view tree is gone, so the fragment no longer holds views that are detached.
     */
    private void clearViewReferences() {
        mCloseView = null;
        mTitleTV = null;
        mBottomViewContainer = null;
        mBottomViewHintView = null;

        mViewPager2 = null;
        mRecyclerView = null;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are removed first, so a delayed immersive entry cannot touch the views
        // cleared below.
        mHandler.removeCallbacksAndMessages(null);
        if (mViewPager2 != null) {
            mViewPager2.unregisterOnPageChangeCallback(mPageChangeCallback);
            // Clearing the adapter detaches it from the pager along with its holders.
            mViewPager2.setAdapter(null);
        }
        clearViewReferences();
    }


    public PremiumShortPlayDetailFragment() {
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        // A new session id is made for each instance.
        mPlaySessionId = UUID.randomUUID().toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        mHandler.removeCallbacksAndMessages(null);

        if (mPlayPageAdapter != null) {
            ArrayList holders = mPlayPageAdapter.holders;
            // Each tracked holder is handed to KindedConsumer(1) before the list is cleared, and
            // the adapter is reset so that nothing still points at a selected page.
            holders.forEach(new KindedConsumer(1));
            holders.clear();
            mPlayPageAdapter.currentHolder = null;
            mPlayPageAdapter.selectedPosition = -1;
            mPlayPageAdapter = null;
        }

        // Clears the static reference only if it still points at this fragment.
        if (sCurrent != null && this == sCurrent.get()) {
            sCurrent = null;
        }

        mDrawAdIndexSet.clear();
        mDrawAdHasNotifyPreloadIndexSet.clear();
        mDrawAdIndexAndItems.clear();
        mRequestedIndexSet.clear();
        mVideoPageShowStartTimes.clear();

        if (mDrawAdProvider != null) {
            // Every ad view that was built is removed from its parent before the provider is
            // dropped.
            ArrayList ads = (ArrayList) ((AdPlacementConfig) ((InterstitialAdAdapter) mDrawAdProvider).second).adViews;

            for (Object o : ads) {
                View ad = (View) o;
                ViewParent parent = ad.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(ad);
                }
            }
            mDrawAdProvider = null;
        }

        // Dropping the config, the drama and the listener makes the guards on those fields turn
        // later calls into no-ops.
        mDetailPageListener = null;
        mDetailPageConfig = null;
        mPremiumShortPlay = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        // Marked visible before the data check, so isPageVisible reports true even when setData
        // was never called.
        mIsFragmentVisible = true;
        if (mPremiumShortPlay == null || mPlayPageAdapter == null) {
            return;
        } else if (!mIsDataInitialized) {
            initData();
        }

        // The page in front gets a fresh show time on every resume.
        CachedVideoInfo item = getCurrentEpisode();
        if (item != null) {
            mVideoPageShowStartTimes.put(item.videoInfo.episodeIndex,
                    SystemClock.elapsedRealtime());
        }

        BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
        if (holder != null) {
            holder.onVHShow();
        }

        // The last fragment resumed becomes the one getCurrentActive returns.
        sCurrent = new WeakReference<>(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        mIsFragmentVisible = false;
        if (mPremiumShortPlay == null || mPlayPageAdapter == null) {
            return;
        }

        // Cancels any pending immersive entry, so the timer cannot fire while the page is hidden.
        mHandler.removeMessages(MSG_IMMERSIVE_MODE_START);
        BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
        if (holder != null) {
            holder.onPause();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        View view = inflater.inflate(R.layout.premium_pssdk_detail_fragment,
                container, false);
        // Without setData the bare layout is returned, with no adapter, pager wiring or title
        // setup.
        if (mDetailPageConfig == null) {
            return view;
        }
        mViewPager2 = view.findViewById(R.id.pssdk_vp2);
        mPlayPageAdapter = new PlayDetailAdapter(mPremiumShortPlay, mDetailPageConfig, this);
        mViewPager2.setAdapter(mPlayPageAdapter);
        mViewPager2.registerOnPageChangeCallback(mPageChangeCallback);
        // Caches the pager's inner RecyclerView for the find methods below.
        mRecyclerView = ListUnwrapper.getRecyclerView(mViewPager2);
        PSFrameLayout parentView = view.findViewById(R.id.vp_container);
        parentView.attach(this,
                mViewPager2);

        mTitleTV = view.findViewById(R.id.pssdk_detail_page_title);
        mCloseView = view.findViewById(R.id.pssdk_detail_close);
        mBottomViewContainer = view.findViewById(R.id.pssdk_detail_bottom_container);
        // Runs only after the title and close views are found, because it changes their visibility
        // and listener.
        setupTitleAndCloseView();

        if (mDetailPageConfig != null) {
            if (mDetailPageConfig.showBottomView) {
                mBottomViewContainer.setVisibility(View.VISIBLE);
            } else {
                mBottomViewContainer.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * The pager's inner RecyclerView. It is set in onCreateView or lazily on first lookup, and
     * cleared in clearViewReferences.
     */
    private RecyclerView mRecyclerView;

    @Override
    public ViewPager2 findViewPager2() {
        return mViewPager2;
    }

    @Override
    public RecyclerView findInnerRecyclerView() {
        // Returns the cached view when there is one; otherwise it is extracted from the pager and
        // cached. It is null when the view is gone.
        if (mRecyclerView != null) {
            RecyclerView view = mRecyclerView;
            return view;
        }
        ViewPager2 viewPager2 = findViewPager2();
        if (viewPager2 == null) {
            return null;
        }

        mRecyclerView = ListUnwrapper.getRecyclerView(viewPager2);
        return mRecyclerView;
    }

    @Override
    public RecyclerView.ViewHolder findViewHolderInRecyclerView(int position) {
        // Returns null when there is no view, or when the page at that position is not bound.
        RecyclerView view = findInnerRecyclerView();
        if (view == null) {
            return null;
        } else {
            return view.findViewHolderForAdapterPosition(position);
        }
    }

    @Override
    public <T extends View> T findViewAtPosition(int viewId, int position) {
        RecyclerView.ViewHolder holder = findViewHolderInRecyclerView(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    /**
     * Uses the pager's current item, which is -1 without a pager.
     */
    @Override
    public <T extends View> T findViewAtPosition(int viewId) {
        int position = getCurrentItem();
        return findViewAtPosition(viewId, position);
    }

    @Override
    public void pausePlay() {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        // Does nothing without data, an adapter or a live activity. Otherwise it forwards to the
        // holder in front.
        if (mPremiumShortPlay == null || mPlayPageAdapter == null || isActivityNotSafe()) {
            return;
        }

        BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
        if (holder != null) {
            holder.pausePlay();
        }
    }

    @Override
    public void startPlay() {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        if (mPremiumShortPlay == null || mPlayPageAdapter == null || isActivityNotSafe()) {
            return;
        }

        BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
        if (holder != null) {
            holder.startPlay();
        }
    }

    public void stopPlay() {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        // Same guards as pausePlay, but the holder is stopped instead.
        if (mPremiumShortPlay == null || mPlayPageAdapter == null || isActivityNotSafe()) {
            return;
        }

        BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
        if (holder != null) {
            holder.stop();
        }
    }


    /**
     * Posts an ImmersiveModeTask in mode 0 to the main thread. requestStopImmersiveMode posts mode
     * 1 the same way.
     */
    public void requestStartImmersiveMode() {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        if (isActivityNotSafe()) {
            return;
        }

        Runnable callback = new ImmersiveModeTask(this,
                StringDecoder.xorDecode(new byte[]{}, KeyBytes.key), 0);
        ThreadUtils.runOnMainThread(callback, false);
    }

    @Override
    public void requestStopImmersiveMode() {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        if (isActivityNotSafe()) {
            return;
        }

        Runnable callback = new ImmersiveModeTask(this,
                StringDecoder.xorDecode(new byte[]{}, KeyBytes.key), 1);
        ThreadUtils.runOnMainThread(callback, false);
    }

    /**
     * Negative speeds are ignored, while 0 is accepted. The value is stored so that
     * onShortPlayPlayed can apply it again to later episodes.
     */
    public void setVideoSpeed(float speed) {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        if (isActivityNotSafe() || speed < 0) {
            return;
        }

        mVideoPlaySpeed = speed;
        if (mPlayPageAdapter != null) {
            BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
            if (holder != null) {
                holder.setVideoSpeed(speed);
            }
        }
    }

    @Override
    public void setBottomExtraViewContent(View view,
                                          BottomExtraContent option) {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        // Works only when the config shows a bottom view and the container exists. The option must
        // be non-null.
        if (mDetailPageConfig == null || !mDetailPageConfig.showBottomView ||
                mBottomViewContainer == null || option == null) {
            return;
        }

        // A view that is already in the container is left alone. Otherwise the container is
        // emptied, so passing null just clears it.
        if (view == null || view.getParent() != mBottomViewContainer) {
            if (mBottomViewContainer.getChildCount() > 0) {
                mBottomViewContainer.removeAllViews();
            }

            if (view != null) {
                ViewGroup.LayoutParams viewLayoutParams = view.getLayoutParams();
                if (viewLayoutParams != null) {
                    // The view's own sizes are copied into FrameLayout params that center it.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            viewLayoutParams);
                    params.gravity = Gravity.CENTER;
                    view.setLayoutParams(params);
                }

                // addView throws IllegalStateException for a view that still has a parent, so it
                // is detached first.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }

                mBottomViewContainer.addView(view);

            }
        }
    }


    public CachedVideoInfo getCurrentEpisode() {
        return mPlayPageAdapter == null ? null : mPlayPageAdapter.getCurrentPlayer();
    }

    @Override
    public int getCurrentItem() {
        ViewPager2 viewPager2 = findViewPager2();
        if (viewPager2 == null) {
            // Returns -1 while there is no pager, before onCreateView or after onDestroyView.
            return -1;
        }

        return viewPager2.getCurrentItem();
    }

    @Override
    public TextureView findCurrentVideoTextureView() {
        // The texture view on the current page. It is null when that page is not bound or is an ad
        // page without this id.
        return findViewAtPosition(R.id.pssdk_video_texture_view);
    }

    @Override
    public boolean isPageVisible() {
        return mIsFragmentVisible;
    }

    @Override
    public BasePlayerFragment getFragment() {
        return this;
    }

    public String getPlaySessionID() {
        return mPlaySessionId;
    }

    /**
     * Does nothing without a listener. Otherwise this fragment, the item and the options are
     * packed into an EpisodeUnlockRelay and handed to the listener with the episode index.
     */
    @Override
    public void showAdIfNeed(CachedVideoInfo item, ShortPlayUnlockListener options) {
        PlayerCallback listener = mDetailPageListener;
        if (listener == null) {
            return;
        }
        ParcelableRecord2 shortPlay = mPremiumShortPlay;
        EpisodeInfo info = item.videoInfo;
        EpisodeUnlockRelay args = new EpisodeUnlockRelay();
        args.fragment = this;
        args.item = item;
        args.options = options;
        listener.showAdIfNeed(shortPlay, info.episodeIndex, args);
    }

    @Override
    public void showAdIfNeed(ParcelableRecord2 model, int episodeIndex, ShortPlayUnlockListener options) {
    }

    @Override
    public void requestPlayUrl(CachedVideoInfo item) {
        // An episode already included in a load returns at once, so each index is requested at
        // most once.
        if (mRequestedIndexSet.contains(item.videoInfo.episodeIndex)) {
            return;
        }

        EpisodeInfo info = item.videoInfo;
        Logger2.DEFAULT.log(StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key));
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);

        int startIndex = info.episodeIndex;
        int count = 1;

        // Outside single-episode mode the range grows by one episode on each side per round, for
        // up to five rounds. A side stops at the first neighbor already requested, at episode 1,
        // or past width. For example, with nothing requested, width 20 and episode 5, the rounds
        // give 4–6, 3–7, 2–8, 1–9 and then 1–10.
        if (!mDetailPageConfig.singleEpisodeMode) {
            StringDecoder.xorDecode(new byte[]{},
                    KeyBytes.key);
            // 向前、向后各自扩展尚未请求的剧集，最多 5 轮
            boolean tryPrevious = true;
            boolean tryNext = true;

            for (int loopIndex = 1; loopIndex <= 5; loopIndex++) {
                if (tryPrevious && startIndex > 1 && !mRequestedIndexSet.contains(
                        startIndex - 1)) {
                    startIndex--;
                    count++;
                } else {
                    tryPrevious = false;
                }
                // startIndex plus count is always the episode just past the current end of the
                // range, even after startIndex has moved back.
                if (tryNext && startIndex + count <= mPremiumShortPlay.width
                        && !mRequestedIndexSet.contains(startIndex + count)) {
                    count++;
                } else {
                    tryNext = false;
                }
                if (!tryPrevious && !tryNext) {
                    break;
                }
            }
        }


        // The whole range is marked before the load starts, so overlapping calls during the load
        // do not ask for the same episodes again.
        for (int i = startIndex; i < startIndex + count; i++) {
            mRequestedIndexSet.add(i);
        }

        Logger2.DEFAULT.log(StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key));
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        DetailLoadRequest request = new DetailLoadRequest();
        SystemClock.elapsedRealtime();
        request.startIndex = startIndex;
        request.count = count;
        request.result = mRequestedIndexSet;
        // A weak reference, so a pending load does not keep the fragment alive.
        request.fragment = new WeakReference<PremiumShortPlayDetailFragment>(
                this);
        CoroutineUtils2.launchLoad(mPremiumShortPlay, startIndex, count, request);
    }

    /**
     * Must run before onCreateView. It sets a null items list on the drama to an empty one and
     * uses a default config when none is given. A start episode outside 1 to width falls back to
     * 1, so 0 or width+1 both become 1. A missing listener is replaced with DramaShareAdCallbacks.
     */
    public void setData(ParcelableRecord2 shortPlay, PlayConfig2 detailPageConfig, PlayerCallback listener) {
        mPremiumShortPlay = shortPlay;
        if (shortPlay.items == null) {
            shortPlay.items = new ArrayList<>();
        }
        if (detailPageConfig == null) {
            detailPageConfig = new PlayConfig2(new ViewConfigBuilder());
        }
        mDetailPageConfig = detailPageConfig;
        int startEpisode = detailPageConfig.startEpisode;
        if (startEpisode <= 0 || startEpisode > shortPlay.width) {
            detailPageConfig.startEpisode = 1;
        }
        mResumeProgressEpisodeIndex = detailPageConfig.startEpisode;
        mDetailPageListener = listener == null ? new DramaShareAdCallbacks() : listener;
        if (detailPageConfig.showBottomView) {
            StringDecoder.xorDecode(new byte[]{},
                    KeyBytes.key);
        }
        // True only when visibility flags 1, 2 and 3 are all false. A missing flag counts as
        // visible.
        mAreAllTextsHidden = !(mDetailPageConfig.visibilityFlags.get(1, true)
                || mDetailPageConfig.visibilityFlags.get(2, true)
                || mDetailPageConfig.visibilityFlags.get(3, true));
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        boolean singleEpisodeMode = mDetailPageConfig.singleEpisodeMode;
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        // Runs last, because it reads the drama's width and the config stored above.
        setupAdProvider();
    }

    public void setMuted(boolean muted) {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;

        if (isActivityNotSafe()) {
            return;
        }

        // Stored so that isMute reports it, then applied to the holder in front.
        mIsMute = muted;
        if (mPlayPageAdapter != null) {
            BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
            if (holder != null) {
                holder.setMuted(muted);
            }
        }
    }

    @Override
    public void setResolution(Resolution resolution) {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        if (mPremiumShortPlay == null || mPlayPageAdapter == null || isActivityNotSafe() || resolution == null) {
            return;
        }

        // The change is posted as a DetailFragmentTask in mode 1, which leads to applyResolution.
        Runnable task = new DetailFragmentTask(this,
                StringDecoder.xorDecode(new byte[]{}, KeyBytes.key), 1, resolution);
        ThreadUtils.runOnMainThread(task, true);
    }


    @Override
    public boolean isMute() {
        return mIsMute;
    }

    @Override
    public void startPlayIndex(int episodeIndex) {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        if (isActivityNotSafe()) {
            return;
        }

        // Starts the episode from 0 seconds, with no smooth scroll.
        requestStartPlayIndex(episodeIndex, 0, false);
    }

    public void startPlayIndexAndTimeSeconds(int episodeIndex, int timeSeconds) {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        if (isActivityNotSafe()) {
            return;
        }

        requestStartPlayIndex(episodeIndex, timeSeconds, false);
    }

    private void requestStartPlayIndex(int episodeIndex, int timeSeconds, boolean smoothScroll) {
        if (mPremiumShortPlay == null || mPlayPageAdapter == null || mDetailPageConfig == null) {
            return;
        }

        // Valid episodes run from 1 to width, and anything else is ignored. Negative seconds are
        // raised to 0.
        if (episodeIndex <= 0 || episodeIndex > mPremiumShortPlay.width) {
            StringDecoder.xorDecode(new byte[]{},
                    KeyBytes.key);
            StringDecoder.xorDecode(new byte[]{},
                    KeyBytes.key);
            String logTag = DefaultLanguage.TAG;
            StringTuple sdkConfig = AdSdkState.sdkConfig;
            return;
        }
        timeSeconds = Math.max(0, timeSeconds);

        CachedVideoInfo item = mPlayPageAdapter.getCurrentPlayer();
        // When the requested episode is already in front, only the playback position changes.
        if (item != null && item.videoInfo.episodeIndex == episodeIndex) {
            // same, just update play time position
            setCurrentPlayTimeSeconds(timeSeconds);
        } else {
            // Single mode has one page, so the start data is reset and page 0 is rebuilt. The
            // resume fields make the new episode begin at timeSeconds.
            if (mDetailPageConfig.singleEpisodeMode) {
                // single mode, reset data
                mResumeProgressEpisodeIndex = episodeIndex;
                mDetailPageConfig.startEpisode = episodeIndex;
                mDetailPageConfig.resumeProgressSeconds = timeSeconds;
                mHasResumeProgressAtFirstPlay = false;

                mPlayPageAdapter.populateItems(mPremiumShortPlay);
                mPlayPageAdapter.notifyItemChanged(0);
            } else {
                // A negative result means the episode has no page yet, and the request is dropped.
                int adapterIndex = mPlayPageAdapter.findPositionByEpisodeIndex(episodeIndex);
                if (adapterIndex < 0) {
                    StringDecoder.xorDecode(new byte[]{},
                            KeyBytes.key);
                    StringDecoder.xorDecode(new byte[]{},
                            KeyBytes.key);
                    String logTag = DefaultLanguage.TAG;
                    StringTuple sdkConfig = AdSdkState.sdkConfig;
                    return;
                }

                // Resets the resume state, so getVideoStartTimeSeconds returns timeSeconds for
                // this episode once, then jumps and leaves immersive mode.
                mResumeProgressEpisodeIndex = episodeIndex;
                mDetailPageConfig.resumeProgressSeconds = timeSeconds;
                mHasResumeProgressAtFirstPlay = false;
                setViewPageItem(adapterIndex, smoothScroll);

                doStopImmersiveMode(false);
            }
        }
    }

    /**
     * Records the target as a manual jump before moving, because the move fires the page-change
     * callback that clears the record.
     */
    private void setViewPageItem(int position, boolean smoothScroll) {
        mLastManualSetPagePos = position;
        mViewPager2.setCurrentItem(position, smoothScroll);
    }

    @Override
    public void setCurrentPlayTimeSeconds(int timeSeconds) {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        if (isActivityNotSafe()) {
            return;
        }
        // Negative times are ignored here instead of being clamped.
        if (timeSeconds < 0) {
            return;
        }

        if (mPlayPageAdapter != null) {
            BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
            if (holder != null) {
                holder.setCurrentPlayTimeSeconds(timeSeconds);
            }
        }
    }

    @Override
    public List<View> onObtainPlayerControlViews() {
        if (mDetailPageListener == null) {
            return null;
        }

        // Returns the listener's views unchanged. A non-empty result sets the report flag once.
        List<View> result = mDetailPageListener.onObtainPlayerControlViews();
        if (result != null && !result.isEmpty()) {
            if (!mHasReportControlViewAddEvent) {
                mHasReportControlViewAddEvent = true;
            }
        }
        return result;
    }

    @Override
    public boolean isNeedBlock(ParcelableRecord2 model, int episodeIndex) {
        // Episodes in the unlocked cache are never blocked, and the listener is asked only for the
        // others.
        if (mDetailPageListener == null || mUnlockedIndexSet.contains(episodeIndex)) {
            return false;
        }

        boolean needBlock = mDetailPageListener.isNeedBlock(model, episodeIndex);
        if (!needBlock) {
            mUnlockedIndexSet.add(episodeIndex); // 解锁的剧不再询问上层回调
        }
        return needBlock;
    }

    @Override
    public void onShortPlayPlayed(ParcelableRecord2 model,
                                  int episodeIndex,
                                  EpisodeInfo info) {
        if (mDetailPageListener != null) {
            mDetailPageListener.onShortPlayPlayed(model, episodeIndex, info);
        }

        // Speed is applied again only when it differs from 1, which is the default.
        if (mVideoPlaySpeed != 1) {
            if (mPlayPageAdapter != null) {
                BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
                if (holder != null) {
                    holder.setVideoSpeed(mVideoPlaySpeed);
                }
            }
        }

        // Once an episode has played, the user can swipe between pages.
        mViewPager2.setUserInputEnabled(true);
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
    }

    @Override
    public void onItemSelected(int pos,
                               PlayerItem playerItem,
                               int episode) {
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        if (mDetailPageListener != null) {
            mDetailPageListener.onItemSelected(pos, playerItem, episode);
        }
    }

    @Override
    public int getVideoStartTimeSeconds(CachedVideoInfo info) {
        // Returns the resume seconds only for the resume episode, and only until its first play.
        // For example, starting at episode 3 with 42 seconds gives 42 for episode 3 until state 1
        // is seen, and 0 for any other episode.
        return !mHasResumeProgressAtFirstPlay && info != null && mDetailPageConfig != null &&
                info.videoInfo.episodeIndex == mResumeProgressEpisodeIndex ?
                mDetailPageConfig.resumeProgressSeconds : 0;
    }

    @Override
    public void onProgressChange(ParcelableRecord2 model,
                                 int episodeIndex,
                                 int videoTotalDurationSeconds,
                                 int currentPlayPositionSeconds) {
        if (mDetailPageListener != null) {
            mDetailPageListener.onProgressChange(model, episodeIndex, videoTotalDurationSeconds,
                    currentPlayPositionSeconds);
        }
    }

    @Override
    public void onVideoInfoFetched(ParcelableRecord2 model,
                                   int episodeIndex,
                                   ResolutionInfo resolution) {
        if (mDetailPageListener != null) {
            mDetailPageListener.onVideoInfoFetched(model, episodeIndex, resolution);
        }
    }


    @Override
    public boolean hasPlayed() {
        // True only when the current page is a video page whose controller has both prepared and
        // started rendering.
        RecyclerView.ViewHolder holder = findViewHolderInRecyclerView(getCurrentItem());
        if (holder == null || !(holder instanceof ShortPlayViewHolder)) {
            return false;
        }

        VideoPlayerController videoPlayer = ((ShortPlayViewHolder) holder).playerController;
        if (videoPlayer == null) {
            return false;
        }
        return videoPlayer.prepared && videoPlayer.renderStarted;
    }

    @Override
    public void onVideoPlayStateChanged(ParcelableRecord2 model,
                                        int episodeIndex,
                                        int state) {
        // The listener hears every state change, even after the activity has gone.
        if (mDetailPageListener != null) {
            mDetailPageListener.onVideoPlayStateChanged(model, episodeIndex, state);
        }
        if (isActivityNotSafe()) {
            return;
        }

        // Any state other than 1 cancels the timer and leaves immersive mode without force, so
        // manual control is respected.
        if (state != 1) {
            // 只要不是在播，都要停止自动进入沉浸模式
            mHandler.removeMessages(MSG_IMMERSIVE_MODE_START);
            // 退出沉浸模式
            doStopImmersiveMode(false);
            return;
        }

        // 视频开始播放，继续判断是否需要自动进入沉浸模式
        scheduleEnterImmersiveMode();

        // The first state-1 event for the resume episode ends the one-time resume offset.
        if (mDetailPageConfig != null &&
                !mHasResumeProgressAtFirstPlay &&
                mResumeProgressEpisodeIndex == episodeIndex) {
            // 只会执行一次
            mHasResumeProgressAtFirstPlay = true;
        }
    }

    @Override
    public void onVideoPlayCompleted(ParcelableRecord2 model,
                                     int episodeIndex) {
        if (mDetailPageListener != null) {
            mDetailPageListener.onVideoPlayCompleted(model, episodeIndex);
        }
        if (isActivityNotSafe()) {
            return;
        }

        PlayConfig2 detailPageConfig = mDetailPageConfig;
        // Auto-advance needs autoNext and more than one page. The next page may be an ad page, and
        // the last page stays where it is.
        if (detailPageConfig != null &&
                detailPageConfig.autoNext &&
                !detailPageConfig.singleEpisodeMode &&
                mPlayPageAdapter != null) {
            int adapterPosition = mViewPager2.getCurrentItem();
            if (adapterPosition < mPlayPageAdapter.items.size() - 1) {
                // 如果非最后一页，那么播放下一页
                setViewPageItem(adapterPosition + 1, true);
                doStopImmersiveMode(false);
            }
        }
    }

    @Override
    public void onOverScroll(int distanceX) {
        if (mDetailPageListener != null) {
            mDetailPageListener.onOverScroll(distanceX);
        }
    }

    @Override
    public boolean onPlayFailed(ErrorResult cause) {
        // Returns false when there is no listener.
        return mDetailPageListener != null && mDetailPageListener.onPlayFailed(cause);
    }


    private void scheduleEnterImmersiveMode() {
        // A delay of 0 or less turns automatic entry off. The timer is not armed while already
        // immersed, when all texts are hidden, or under manual control.
        if (mIsImmersiveMode || mDetailPageConfig.immersiveDelayMillis <= 0) {
            return;
        }
        // 隐藏所有的文本情况下，不需要自动进入沉浸模式
        if (mAreAllTextsHidden) {
            return;
        }
        // 支持手动控制沉浸模式，所以不自动进入沉浸模式
        if (mIsManualControlImmersiveMode) {
            return;
        }

        // Restarting the timer makes the delay count from the most recent play start.
        mHandler.removeMessages(MSG_IMMERSIVE_MODE_START);
        mHandler.sendEmptyMessageDelayed(MSG_IMMERSIVE_MODE_START,
                mDetailPageConfig.immersiveDelayMillis);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_IMMERSIVE_MODE_START) {
            startImmersiveMode();
        }
        // Returns false after running the work.
        return false;
    }

    private void startImmersiveMode() {
        // Does nothing when already immersed, when the page is hidden, or without an adapter.
        if (mIsImmersiveMode || !mIsFragmentVisible || mPlayPageAdapter == null) {
            return;
        }

        mIsImmersiveMode = true; // 进入沉浸模式
        mCloseView.setVisibility(View.GONE);
        mTitleTV.setVisibility(View.GONE);
        // The adapter's autoPlay field is switched off and the holder's texts are hidden only if
        // it was on, and doStopImmersiveMode undoes this.
        if (mPlayPageAdapter.autoPlay) {
            mPlayPageAdapter.autoPlay = false;
            BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
            if (holder instanceof ShortPlayViewHolder) {
                ((ShortPlayViewHolder) holder).setTextVisible(false);
            }
        }

        onEnterImmersiveMode();
    }

    private void doStopImmersiveMode(boolean force) {
        // 所有文本都隐藏的情况下，不退出沉浸模式
        if (mIsImmersiveMode && !mAreAllTextsHidden && mPlayPageAdapter != null && mDetailPageConfig != null) {
            if (!mIsManualControlImmersiveMode || force) {
                mIsImmersiveMode = false;

                // The close button and title come back only if the config allows them, mirroring
                // setupTitleAndCloseView.
                if (!mDetailPageConfig.hideAllTexts && mDetailPageConfig.visibilityFlags.get(
                        1, true)) {
                    mCloseView.setVisibility(View.VISIBLE);
                    mTitleTV.setVisibility(View.VISIBLE);
                }
                if (!mPlayPageAdapter.autoPlay) {
                    mPlayPageAdapter.autoPlay = true;
                    BaseViewHolder2 holder = mPlayPageAdapter.currentHolder;
                    if (holder instanceof ShortPlayViewHolder) {
                        ((ShortPlayViewHolder) holder).setTextVisible(true);
                    }
                }
                // 移除沉浸模式延时消息
                mHandler.removeMessages(MSG_IMMERSIVE_MODE_START);
                // The listener is told only when the mode was actually left.
                onExitImmersiveMode();
            }
        }
    }

    @Override
    public void requestExitImmersiveMode() {
        doStopImmersiveMode(false);
    }

    public boolean isActivityNotSafe() {
        Activity activity = getActivity();
        // A detached fragment, or one whose activity is finishing or destroyed, counts as not
        // safe. Each such check writes a log line that includes this fragment.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            DefaultLanguage.log(StringDecoder.xorDecode(new byte[]{},
                    KeyBytes.key) + this);
            return true;
        }
        return false;
    }

    public long getVideoPageStartShowTime(final CachedVideoInfo item) {
        // Returns 0 for a null item, or for an episode whose page has never been shown.
        if (item == null) {
            return 0;
        } else {
            Long time = mVideoPageShowStartTimes.get(item.videoInfo.episodeIndex);
            return time == null ? 0 : time;
        }
    }

    @Override
    public void onEnterImmersiveMode() {
        if (mDetailPageListener != null) {
            mDetailPageListener.onEnterImmersiveMode();
        }
    }

    @Override
    public void onExitImmersiveMode() {
        if (mDetailPageListener != null) {
            mDetailPageListener.onExitImmersiveMode();
        }
    }

    /**
     * Does nothing without data or config. When the start episode is already among the drama's
     * items, it is sent straight to EngineRegistry with the callback. Otherwise only that one
     * episode is loaded, and the result goes to the callback through a ViewBridge.
     */
    public void preLoadVideo(ResultCallback8 callback) {
        if (mPremiumShortPlay == null || mDetailPageConfig == null) {
            return;
        }

        Logger2.DEFAULT.log(StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key));
        StringDecoder.xorDecode(new byte[]{}, KeyBytes.key);

        long startTimestamp = mPremiumShortPlay.timestamp;
        int startEpisodeIndex = mDetailPageConfig.startEpisode;
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        String logTag = DefaultLanguage.TAG;
        StringTuple sdkConfig = AdSdkState.sdkConfig;

        ArrayList videos = mPremiumShortPlay.items;
        if (videos != null) {
            for (Object o : videos) {
                EpisodeInfo video = (EpisodeInfo) o;
                if (video.episodeIndex == mDetailPageConfig.startEpisode) {
                    StringDecoder.xorDecode(new byte[]{},
                            KeyBytes.key);
                    Logger2.DEFAULT.log(StringDecoder.xorDecode(new byte[]{}, KeyBytes.key));
                    StringDecoder.xorDecode(new byte[]{},
                            KeyBytes.key);

                    CachedVideoInfo item = new CachedVideoInfo(mPremiumShortPlay, video);
                    EngineRegistry.dispatch(item, callback);
                    return;
                }
            }
        }

        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);
        Logger2.DEFAULT.log(StringDecoder.xorDecode(new byte[]{}, KeyBytes.key));
        StringDecoder.xorDecode(new byte[]{},
                KeyBytes.key);

        CoroutineUtils2.launchLoad(
                mPremiumShortPlay,
                startEpisodeIndex,
                1,
                new ViewBridge(callback));
    }
}
