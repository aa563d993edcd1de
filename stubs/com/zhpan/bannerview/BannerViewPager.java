// Stand-in for the zhpan banner carousel (com.zhpan.bannerview.BannerViewPager), which no registry
// here serves: a ViewPager2 with looping pages, auto play, revealed side pages, page clicks and an
// IndicatorView. Members keep the names the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {
    /** Loop mode reports this many positions and starts in the middle. */
    static final int LOOP_COUNT = 1000;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** Options of the pager. */
    public static final class BannerOptions {
        public boolean z2z5Z = true; // can loop
        public boolean autoPlay = true;
        public int interval = 3000;
        public boolean disallowParentInterceptDownEvent;
        public int pageStyle;
        public int pageMargin;
        public int revealWidth;
    }

    /** Holds the options. */
    public static final class BannerManager {
        private final BannerOptions options = new BannerOptions();

        public BannerOptions z2zz() {
            return options;
        }
    }

    public final ViewPager2 z2z52;
    public final BannerManager Z2Zz = new BannerManager();
    public BaseBannerAdapter<T, ?> Z5252;
    /** Real position of the current page. */
    public int zz5z2;
    public ViewPager.OnPageChangeListener z2z2z;
    public ViewPager2.OnPageChangeCallback Z5255;
    private final IndicatorView indicator;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private MarginPageTransformer marginTransformer;
    private OnPageClickListener pageClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean looping;
    private final Runnable loopRunnable = () -> z2zz(this);

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        z2z52 = new ViewPager2(context);
        int pagerId = getResources().getIdentifier("vp_main", "id", context.getPackageName());
        z2z52.setId(pagerId != 0 ? pagerId : View.generateViewId());
        z2z52.setPageTransformer(transformers);
        addView(z2z52, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicator, params);
        z2z52.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int size = Z5252 == null ? 0 : Z5252.zz5z2.size();
                if (size > 0) {
                    int real = position % size;
                    indicator.onPageScrolled(real, positionOffset, positionOffsetPixels);
                    if (Z5255 != null) Z5255.onPageScrolled(real, positionOffset, positionOffsetPixels);
                    if (z2z2z != null) z2z2z.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int size = Z5252 == null ? 0 : Z5252.zz5z2.size();
                if (size == 0) return;
                zz5z2 = position % size;
                if (Z2Zz.z2zz().z2z5Z && (position == 0 || position == LOOP_COUNT - 1)) {
                    zZ5Z2(zz5z2);
                }
                indicator.onPageSelected(zz5z2);
                if (Z5255 != null) Z5255.onPageSelected(zz5z2);
                if (z2z2z != null) z2z2z.onPageSelected(zz5z2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (Z5255 != null) Z5255.onPageScrollStateChanged(state);
                if (z2z2z != null) z2z2z.onPageScrollStateChanged(state);
            }
        });
    }

    /** One auto-play step: shows the next page and schedules the following one. */
    public static void z2zz(BannerViewPager<?> pager) {
        BaseBannerAdapter<?, ?> adapter = pager.Z5252;
        if (adapter == null || adapter.zz5z2.size() <= 1 || !pager.looping) return;
        int next = pager.z2z52.getCurrentItem() + 1;
        if (next >= adapter.getItemCount()) next = 0;
        pager.z2z52.setCurrentItem(next, true);
        pager.handler.postDelayed(pager.loopRunnable, pager.Z2Zz.z2zz().interval);
    }

    /** Moves to the given real page, in the middle of the loop range when looping. */
    public void zZ5Z2(int realPosition) {
        int size = Z5252 == null ? 0 : Z5252.zz5z2.size();
        if (size > 1 && Z2Zz.z2zz().z2z5Z) {
            int middle = LOOP_COUNT / 2 - (LOOP_COUNT / 2) % size;
            z2z52.setCurrentItem(middle + realPosition, false);
        } else {
            z2z52.setCurrentItem(realPosition, false);
        }
    }

    public void setAdapter(BaseBannerAdapter<?, ?> adapter) {
        @SuppressWarnings("unchecked")
        BaseBannerAdapter<T, ?> typed = (BaseBannerAdapter<T, ?>) adapter;
        Z5252 = typed;
    }

    public BaseBannerAdapter<?, ?> getAdapter() {
        return Z5252;
    }

    public List<T> getData() {
        return Z5252 == null ? java.util.Collections.emptyList() : Z5252.zz5z2;
    }

    public void registerLifecycleObserver(Lifecycle lifecycle) {
        if (lifecycle != null) lifecycle.addObserver(this);
    }

    public void setAutoPlay(boolean autoPlay) {
        Z2Zz.z2zz().autoPlay = autoPlay;
        if (!autoPlay) stopLoop();
    }

    public void setInterval(int interval) {
        Z2Zz.z2zz().interval = interval;
    }

    public void setCanLoop(boolean canLoop) {
        Z2Zz.z2zz().z2z5Z = canLoop;
    }

    public void disallowParentInterceptDownEvent(boolean disallow) {
        Z2Zz.z2zz().disallowParentInterceptDownEvent = disallow;
    }

    public void setPageStyle(int pageStyle) {
        Z2Zz.z2zz().pageStyle = pageStyle;
    }

    public void setPageMargin(int pageMargin) {
        Z2Zz.z2zz().pageMargin = pageMargin;
    }

    public void setRevealWidth(int revealWidth) {
        Z2Zz.z2zz().revealWidth = revealWidth;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    public void addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        Z5255 = callback;
    }

    public void setIndicatorStyle(int style) {
        indicator.setIndicatorStyle(style);
    }

    public void setIndicatorSlideMode(int slideMode) {
        indicator.setSlideMode(slideMode);
    }

    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.setSliderColor(normalColor, checkedColor);
    }

    public void setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.setSliderWidth(normalWidth, checkedWidth);
    }

    public void setIndicatorHeight(int height) {
        indicator.setSliderHeight(height);
    }

    public void setIndicatorSliderGap(int gap) {
        indicator.setSliderGap(gap);
    }

    public void setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicator.setLayoutParams(params);
    }

    /** The real position of the page shown. */
    public int getCurrentItem() {
        return zz5z2;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int size = Z5252 == null ? 0 : Z5252.zz5z2.size();
        if (size > 1 && Z2Zz.z2zz().z2z5Z) {
            int current = z2z52.getCurrentItem();
            z2z52.setCurrentItem(current + (item - current % size), smoothScroll);
        } else {
            z2z52.setCurrentItem(item, smoothScroll);
        }
    }

    public void create() {
        create(null);
    }

    /** Builds the pager with the set options and shows the given pages. */
    public void create(List<?> data) {
        BaseBannerAdapter<T, ?> adapter = Z5252;
        if (adapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        BannerOptions options = Z2Zz.z2zz();
        adapter.loopEnabled = options.z2z5Z;
        adapter.listener = new BaseBannerAdapter.PageClick(this, pageClickListener, false);
        View child = z2z52.getChildAt(0);
        if (child instanceof RecyclerView && (options.revealWidth > 0 || options.pageMargin > 0)) {
            RecyclerView list = (RecyclerView) child;
            int padding = options.revealWidth + options.pageMargin;
            list.setPadding(padding, 0, padding, 0);
            list.setClipToPadding(false);
        }
        if (options.pageMargin > 0) {
            if (marginTransformer != null) transformers.removeTransformer(marginTransformer);
            marginTransformer = new MarginPageTransformer(options.pageMargin);
            transformers.addTransformer(marginTransformer);
        }
        z2z52.setAdapter(adapter);
        refreshData(data);
    }

    /** Replaces the pages and restarts at the first one. */
    public void refreshData(List<?> data) {
        if (Z5252 == null) return;
        stopLoop();
        if (data != null) Z5252.setData(data);
        else Z5252.notifyDataSetChanged();
        int size = Z5252.zz5z2.size();
        indicator.setPageSize(size);
        indicator.setCurrentPosition(0);
        indicator.notifyDataChanged();
        zz5z2 = 0;
        zZ5Z2(0);
        startLoop();
    }

    /** Shows the page after the current one, back to the first after the last. */
    public void nextPage() {
        int count = Z5252 == null ? 0 : Z5252.getItemCount();
        if (count > 1) z2z52.setCurrentItem((z2z52.getCurrentItem() + 1) % count, true);
    }

    private void startLoop() {
        BannerOptions options = Z2Zz.z2zz();
        if (looping || !options.autoPlay || Z5252 == null || Z5252.zz5z2.size() <= 1) return;
        looping = true;
        handler.postDelayed(loopRunnable, options.interval);
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopLoop();
                if (Z2Zz.z2zz().disallowParentInterceptDownEvent && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startLoop();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }
}
