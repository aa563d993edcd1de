package com.zaldavik.drama;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Printer;
import android.view.View;
import android.webkit.WebView;

import com.adjust.sdk.GooglePlayInstallReferrerDetails;
import com.adjust.sdk.InstallReferrerReadListener;
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener;
import com.adjust.sdk.ReferrerDetails;
import com.telvafen.byteplus.shortplay.api.view.PSSeekBar;
import com.telvafen.byteplus.shortplay.api.view.PSVideoProgressBar;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity;

public final class ExecutionContext implements UnlockCallback, PSSeekBarListener, PlayerController {

    public final Object delegate;
    // Values the monitor's scripts cached (AdQualityTask kind 5 clears them)
    public Object cache;

    public ExecutionContext(Object obj) {
        this.delegate = obj;
    }

    public ExecutionContext(int i) {
        switch (i) {
            case 16:
                this.delegate = new HashMap<>();
                new Handler(Looper.getMainLooper());
                break;
            case 20:
                this.delegate = new com.facebook.applinks.z2z5Z(10);
                break;
            default:
                TimeUnit unit = TimeUnit.MINUTES;
                this.delegate = new RealConnectionPool(TaskRunner3.DEFAULT);
                break;
        }
    }

    public final SessionStateTracker findEntry(String str) {
        HashMap hashMap = (HashMap) this.delegate;
        if (hashMap != null) {
            return (SessionStateTracker) hashMap.get(str);
        }
        return null;
    }

    public static JSONObject buildActivityInfo(ExecutionContext executionContext, Activity activity) {
        executionContext.getClass();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException e) {
            String message = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            DebugLog.print(message);
        }
        return jSONObject;
    }

    public static void sendStartupEvent() {
        StartupTracker startupTracker = StartupTracker.INSTANCE;
        byte[] key = ByteKeys.key;
        String eventName = StringDecoder.xorDecode(new byte[]{}, key);
        Pair[] params = {TuplesKt.to(StringDecoder.xorDecode(new byte[]{}, key), StringDecoder.xorDecode(new byte[]{}, key))};
        startupTracker.getClass();
        StartupTracker.trackEvent(eventName, params);
    }

    @Override
    public final void onStopTrackingTouch(PSSeekBar pSSeekBar) {
        PSVideoProgressBar pSVideoProgressBar = (PSVideoProgressBar) this.delegate;
        pSVideoProgressBar.dragging = false;
        pSVideoProgressBar.timeContainer.setVisibility(8);
        pSVideoProgressBar.handler.sendEmptyMessageDelayed(1, 1000L);
        PSSeekBarListener listener = pSVideoProgressBar.seekBarChangeListener;
        if (listener != null) {
            listener.onStopTrackingTouch(pSSeekBar);
        }
    }

    @Override
    public final void onProgressChanged(int i, boolean z) {
        PSVideoProgressBar pSVideoProgressBar = (PSVideoProgressBar) this.delegate;
        if (z) {
            pSVideoProgressBar.updateSeekTip(i);
        }
        PSSeekBarListener listener = pSVideoProgressBar.seekBarChangeListener;
        if (listener != null) {
            listener.onProgressChanged(i, z);
        }
    }

    @Override
    public final void onShortPlayUnlocked() {
        ((DramaPlayerController2) this.delegate).handleCommand(DefaultWebState.INSTANCE);
    }

    @Override
    public final void onStartTrackingTouch(PSSeekBar pSSeekBar) {
        PSVideoProgressBar pSVideoProgressBar = (PSVideoProgressBar) this.delegate;
        pSVideoProgressBar.dragging = true;
        pSVideoProgressBar.timeContainer.setVisibility(0);
        pSVideoProgressBar.updateSeekTip(pSSeekBar.getProgress());
        pSVideoProgressBar.showDragState(true);
        PSSeekBarListener listener = pSVideoProgressBar.seekBarChangeListener;
        if (listener != null) {
            listener.onStartTrackingTouch(pSSeekBar);
        }
    }

}
