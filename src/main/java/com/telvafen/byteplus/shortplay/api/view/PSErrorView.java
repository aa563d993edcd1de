package com.telvafen.byteplus.shortplay.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldavik.drama.ClickDispatcher;
import com.zaldavik.drama.R;
import com.zaldavik.drama.RetryClickListener;

/**
 * 错误视图
 */
public class PSErrorView extends FrameLayout {
    public PSErrorView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PSErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PSErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public RetryClickListener retryClickListener;

    public void setRetryClickListener(RetryClickListener listener) {
        this.retryClickListener = listener;
    }

    public final void initView() {
        inflate(getContext(), R.layout.premium_pssdk_view_error, this);
        findViewById(R.id.pssdk_error_btn).setOnClickListener(new ClickDispatcher(this, 0));
    }
}
