// Moved unchanged from BannerAdHandler: kinds and callbacks nothing in the app builds (built: 2, 4, 5, 7, 8, 11): the shared HTTP client holder (kind 0, only the excluded TimedCallExecutor), and copies of library internals (a call adapter, an image decoder's callbacks, Facebook share parameters, the ad-quality SDK's activity listener).
package com.zaldavik.drama;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;

final class BannerAdHandlerUnreached
        implements
        Converter,
        BitmapCallback,
        com.facebook.internal.Z22,
        ActivityEventListener {

    public int kind;
    public Object primary;
    public Object secondary;

    public BannerAdHandler(OkHttpClient settings) {
        this.kind = 0;
        this.primary = settings == null ? new OkHttpClient() : settings;
        this.secondary = Defaults.DEFAULT_SETTINGS;
    }

    @Override
    public Object convert2(Call2 jsonInput) {
        Executor executor = (Executor) this.secondary;
        return executor == null ? jsonInput : new ExecutorJsonInput(executor, jsonInput);
    }

    @Override
    public void onDataChanged() {
        ItemCountHolder holder = (ItemCountHolder) this.primary;
        synchronized (holder) {
            holder.count = holder.items.length;
        }
    }

    @Override
    public Type getType() {
        return (Type) this.primary;
    }

    @Override
    public Bundle getParameters() {
        SharePayload sharePayload = (SharePayload) this.secondary;
        boolean isBeingSent = false;
        return DimensionUtils.buildParametersBundle(((com.facebook.internal.z2zz) this.primary).z2zz(), sharePayload, isBeingSent);
    }

    @Override
    public Bundle z2Zz5() {
        SharePayload sharePayload = (SharePayload) this.secondary;
        boolean isBeingSent = false;
        return CommonUtils.buildContentBundle(((com.facebook.internal.z2zz) this.primary).z2zz(), sharePayload, isBeingSent);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, BitmapPool bitmapPool) {
        try {
            IOException throwable = ((IoErrorHolder) this.secondary).error;
            if (throwable != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw throwable;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String tag = StringFog.decrypt("", "");
        BridgeContext bridgeContext = (BridgeContext) this.secondary;
        ArrayList excluded = (ArrayList) this.primary;
        if (BridgeContext.isAllowed(bridgeContext, activity, excluded)) {
            String screenKey = CommonUtils.appendDecrypted("", "", tag, new StringBuilder());
            BridgeContext.dispatchResult(bridgeContext, screenKey, true, false, Collections.singletonList(activity));
            ContextLogger logger = new ContextLogger(this, screenKey, activity, 16);
            ThreadHelper.runOffMainThread(logger);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String tag = StringFog.decrypt("", "");
        BridgeContext bridgeContext = (BridgeContext) this.secondary;
        ArrayList excluded = (ArrayList) this.primary;
        if (BridgeContext.isAllowed(bridgeContext, activity, excluded)) {
            String screenKey = CommonUtils.appendDecrypted("", "", tag, new StringBuilder());
            BridgeContext.dispatchResult(bridgeContext, screenKey, true, false, Collections.singletonList(activity));
            ContextLogger logger = new ContextLogger(this, screenKey, activity, 16);
            ThreadHelper.runOffMainThread(logger);
        }
    }

    public static BannerAdHandler getInstance(OkHttpClient settings) {
        if (BannerAdHandler.sInstance == null) {
            synchronized (BannerAdHandler.class) {
                if (BannerAdHandler.sInstance == null) {
                    BannerAdHandler.sInstance = new BannerAdHandler(settings);
                }
            }
        }
        return BannerAdHandler.sInstance;
    }

    public static volatile BannerAdHandler sInstance;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
