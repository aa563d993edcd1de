/*
 * Binds a native ad into the ViewPager2 page at one position once that page's view holder exists,
 * retrying on each animation frame until it does. The activity keeps the task in pendingScroll:
 * the early staleness checks clear that field only if it still points at this task, so a newer
 * task is left in place, while every later exit clears it outright. The finishing state, the token
 * compared with requestCounter and the current page are checked before attempts counts up.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.CollectionsKt;

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SlideAdapter;
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.TribribunActivity;

public final class ViewPagerScrollTask implements Runnable {
    public final int activityToken;
    public final TribribunActivity activity;
    public final ViewPager2 viewPager;
    public final int position;
    public final SlideAdapter adapterHolder;
    /**
     * Counts the runs that got past the staleness checks, so frames spent on stale state do not
     * use up the retry budget.
     */
    public int attempts;

    public ViewPagerScrollTask(TribribunActivity activity, int activityToken, ViewPager2 viewPager, int position, SlideAdapter adapterHolder) {
        this.activity = activity;
        this.activityToken = activityToken;
        this.viewPager = viewPager;
        this.position = position;
        this.adapterHolder = adapterHolder;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            if (activity.pendingScroll == this) activity.pendingScroll = null;
            return;
        }
        // A different requestCounter means a newer request has replaced this one, so this run
        // stops.
        if (activityToken != activity.requestCounter) {
            if (activity.pendingScroll == this) activity.pendingScroll = null;
            return;
        }
        int currentPos = viewPager.getCurrentItem();
        // If the pager now shows another page, the ad is not bound to the page that has left the
        // screen.
        if (currentPos != position) {
            if (activity.pendingScroll == this) activity.pendingScroll = null;
            return;
        }
        attempts++;
        SlideAdapter adapter = adapterHolder;
        adapter.getClass();
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        // getOrNull returns null for a position outside the slide list instead of throwing, and a
        // slide without adConfig has nothing to bind; both cases end the task.
        SlideItem slide = (SlideItem) CollectionsKt.getOrNull(adapter.slides, position);
        if (slide == null) {
            activity.pendingScroll = null;
            return;
        }
        NativeAdConfig2 adConfig = slide.adConfig;
        if (adConfig == null) {
            activity.pendingScroll = null;
            return;
        }
        RecyclerView recycler = null;
        // ViewPager2 keeps its pages in an internal RecyclerView as child 0; if the first child is
        // anything else, recycler stays null and both holder lookups are skipped.
        View firstChild = viewPager.getChildAt(0);
        if (firstChild instanceof RecyclerView) {
            recycler = (RecyclerView) firstChild;
        }
        RecyclerView recycler2 = recycler;
        RecyclerView.ViewHolder holder = recycler2 != null ? recycler2.findViewHolderForAdapterPosition(position) : null;
        // The adapter-position lookup can miss while the adapter has pending updates, so the
        // layout-position lookup is tried next.
        if (holder == null && recycler2 != null) {
            holder = recycler2.findViewHolderForLayoutPosition(position);
        }
        SlideAdapter.SlideViewHolder viewHolder = holder instanceof SlideAdapter.SlideViewHolder ? (SlideAdapter.SlideViewHolder) holder : null;
        if (viewHolder != null) {
            IndicatorLayoutBinding binding = viewHolder.binding;
            // The content view is made visible before prepareView fills it with this slide's ad.
            binding.contentView.setVisibility(View.VISIBLE);
            AdConfig2 adConfigInstance = AdConfig2.instance;
            StringDecoder.xorDecode(new byte[]{}, key);
            NativeLayoutBinder.prepareView(activity, activity, adConfig, binding.contentView);
            activity.pendingScroll = null;
            return;
        }
        // Give up after 50 animation frames without a bound view holder
        if (attempts >= 50) {
            activity.pendingScroll = null;
            return;
        }
        // postOnAnimation reruns this same object on the next frame, so attempts keeps counting
        // across retries.
        viewPager.postOnAnimation(this);
    }
}
