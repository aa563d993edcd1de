package com.telvafen.byteplus.shortplay.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldavik.drama.PlayerHost;

/**
 * 触发越界滑动回调的容器
 */
public class PSFrameLayout extends FrameLayout {
    public PSFrameLayout(@NonNull Context context) {
        super(context);
    }

    public PSFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PSFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float touchDownY;
    public boolean overScrollTriggered; // 标识当前手势是否已处理过越界滑动
    public PlayerHost overScrollListener;
    public ViewPager2 viewPager;
    public RecyclerView.Adapter<?> adapter;

    public void attach(PlayerHost listener, ViewPager2 viewPager) {
        this.overScrollListener = listener;
        this.viewPager = viewPager;
        this.adapter = viewPager.getAdapter();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (overScrollListener == null || viewPager == null || adapter == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - touchDownY;
                if (!overScrollTriggered && deltaY > 0 && viewPager.getCurrentItem() == 0) {
                    overScrollTriggered = true; // 标记已触发，防止重复回调
                    overScrollListener.onOverScroll(1);
                    return false;
                }
                if (!overScrollTriggered && deltaY < 0 && viewPager.getCurrentItem() == adapter.getItemCount() - 1) {
                    overScrollTriggered = true; // 标记已触发，防止重复回调
                    overScrollListener.onOverScroll(2);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                overScrollTriggered = false; // 重置标志
                break;
        }
        return false;
    }
}
