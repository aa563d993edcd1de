package com.telvafen.byteplus.shortplay.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldavik.drama.XorCircleLoaderDrawable;

/**
 * 播放加载视图
 */
public class PSPlayLoadingView extends View {
    public PSPlayLoadingView(@NonNull Context context) {
        super(context);
        setBackground(loadingDrawable);
    }

    public PSPlayLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackground(loadingDrawable);
    }

    public PSPlayLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(loadingDrawable);
    }

    public final XorCircleLoaderDrawable loadingDrawable = new XorCircleLoaderDrawable(getContext());

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loadingDrawable.running = false;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            loadingDrawable.start();
        } else {
            loadingDrawable.running = false;
        }
    }
}
