package com.zaldavik.drama;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Empty view binding, implements ViewBinding interface.
 * 空的绑定视图，实现 ViewBinding 接口。
 */
public final class EmptyViewBinding6 implements ViewBinding {
    /**
     * Returns the root view, always null.
     * 返回根视图，始终为 null。
     */
    @Override
    public final View getRoot() {
        return null;
    }
}
