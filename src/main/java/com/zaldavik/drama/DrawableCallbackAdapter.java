/*
 * Adapts one stored object to two callback interfaces, and which interface may be used depends on
 * the object's runtime type. startActivityForResult casts it to ComponentActivity, while onStart
 * casts it to AsyncImagePainter. Calling the method that does not match the stored object fails
 * with a ClassCastException.
 */
package com.zaldavik.drama;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * 通用接口适配器
 * 支持两种适配模式：
 *  1. ComponentActivity → ActivityResultHost
 *  2. AsyncImagePainter → DrawableListener
 */
public final class DrawableCallbackAdapter implements ActivityResultHost, DrawableListener {

    // 原始对象（根据实现接口类型决定具体类型）
    public final Object adaptedCallback;

    /**
     * 构造函数
     * @param callback 需要适配的原始对象（类型必须与使用的接口对应）
     */
    public DrawableCallbackAdapter(Object callback) {
        this.adaptedCallback = callback;
    }

    // ========== ComponentActivity → ActivityResultHost 适配 ==========
    /**
     * 通过Activity启动Intent并等待结果
     * @param result 要启动的Intent（为null时忽略）
     */
    @Override
    public void startActivityForResult(Intent result, int requestCode) {
        // A null Intent returns before the cast, so it never reaches the activity.
        if (result == null) return;
        ((ComponentActivity) adaptedCallback).startActivityForResult(result, requestCode);
    }

    // ========== AsyncImagePainter → DrawableListener 适配 ==========
    /**
     * 将Drawable转换为Painter并更新状态
     * @param drawable 要显示的Drawable（可能为null）
     */
    @Override
    public void onStart(Drawable drawable) {
        AsyncImagePainter painter = (AsyncImagePainter) adaptedCallback;
        // A null drawable maps to a null Painter, so the painter still gets a new EmptyState
        // instead of keeping its previous one.
        Painter painterResult = (drawable != null) ? painter.toPainter(drawable) : null;
        painter.updateState(new EmptyState(painterResult));
    }

    // Drawable加载成功回调（空实现）
    @Override
    public void onSuccess(Drawable drawable) {
    }

    // Drawable加载失败回调（空实现）
    @Override
    public void onError(Drawable drawable) {
    }
}
