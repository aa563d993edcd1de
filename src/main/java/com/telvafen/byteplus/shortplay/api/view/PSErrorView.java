package com.telvafen.byteplus.shortplay.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldavik.drama.ClickDispatcher;
import com.zaldavik.drama.R;
import com.zaldavik.drama.Marker7;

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

    public Marker7 retryClickListener;

    public void setRetryClickListener(Marker7 listener) {
        this.retryClickListener = listener;
    }

    public final void initView() {
        inflate(getContext(), R.layout.premium_pssdk_view_error, this);
        findViewById(R.id.pssdk_error_btn).setOnClickListener(new ClickDispatcher(this, 0));
    }
}
