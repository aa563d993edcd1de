package com.zaldavik.drama;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import com.bytedance.sdk.component.ro.fm.fhx;
import com.bytedance.sdk.component.ro.fm.onz;
import com.bytedance.sdk.component.ro.fm.ro_2;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.telvafen.byteplus.shortplay.api.view.PSSeekBar;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ss.ttvideoengine.TTVideoEngine;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.KotlinNullPointerException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import org.json.JSONArray;
import zalrono.sticrea.bolbonus.counratin.passratio.VodPlayerController;

/*
 * Roles of ViewDelegate moved here unchanged, out of the build (the class is R8's merge of many small classes; the
 * app builds ViewDelegate only as the no-op memory cache (kind 6), the Optional body converter (kind 11), the seek
 * bar listener of the short-play player (kind 12) and a plain holder (kind 0)). These roles are built by nothing in
 * the app, and copy library internals: Glide's stream rewinder, asset / thumbnail / file-descriptor loaders, cache
 * key updater and disk-cache editor, the ad-quality SDK's report callback, Pangle's video cache download callback,
 * retrofit's await callback, Facebook's ad-load hook, AdMob's reward listener, Tencent LiteAV's play listener.
 * (Its thumbnail query, the animator of its kind 17, its Tencent play listener, its cache-key updater, its file channel,
 * the REST call's await callback, the ad-load hook, the stream rewinder, the asset loader, setThreadLocalForAll,
 * onStateChanged and the reward listener are back in ViewDelegate.) The class below only holds the moved
 * text; it is not meant to compile.
 */
final class ViewDelegateInternals {
    @Override
    public void onResult(ExpiringEntry expiringEntry) {
        switch (this.kind) {
            case 24: {
                int statusCode = expiringEntry.settings.statusCode;
                int index = 0;
                TellaToHelper tellaToHelper = (TellaToHelper) this.target;
                if (statusCode >= 200 && statusCode <= 299) {
                    String tag = StringFog.decrypt("", "");
                    StringFog.decrypt("", "");
                    Logger4.logArray(tag, tag, (JSONArray) tellaToHelper.extra, true);
                    ArrayList entries = (ArrayList) tellaToHelper.secondary;
                    int size = entries.size();
                    while (index < size) {
                        Object item = entries.get(index);
                        index++;
                        RankedJsonEntry rankedJsonEntry = (RankedJsonEntry) item;
                        TextHolder textHolder = ((StateHolder) ((TellaToHelper) this.target).ref).textHolder;
                        JsonEntry jsonEntry = rankedJsonEntry.entry;
                        MultiTypeWrapper.getSharedHandler().post(new ViewHolderWrapper(3, textHolder, jsonEntry));
                    }
                    ThreadHelper.runOnMainThread(new ViewHolderWrapper(20, this, expiringEntry));
                } else {
                    if (statusCode == 403) {
                        StateHolder stateHolder = (StateHolder) tellaToHelper.ref;
                        synchronized (stateHolder) {
                            ArrayList pending = ((StateHolder) ((TellaToHelper) this.target).ref).entries;
                            int size = pending.size();
                            while (index < size) {
                                ValueHolder8 valueHolder8 = (ValueHolder8) pending.get(index);
                                index++;
                                ThreadHelper.runOnMainThread(new AdQualityTask(valueHolder8, 26));
                            }
                        }
                    } else {
                        String tag = StringFog.decrypt("", "");
                        StringFog.decrypt("", "");
                        Logger4.logError(tag);
                    }
                    ThreadHelper.runOnMainThread(new DeferredAction(this, 1));
                }
                return;
            }
            default: {
                ConnectionPool connectionPool = (ConnectionPool) this.target;
                StateHolder.clearState((StateHolder) connectionPool.holder);
                ((StateHolder) connectionPool.holder).setActive(false);
                return;
            }
        }
    }

    @Override
    public void onError(ExpiringEntry expiringEntry, String message) {
        switch (this.kind) {
            case 24:
                ThreadHelper.runOnMainThread(new DeferredAction(this, 0));
                return;
            default:
                StateHolder.clearState((StateHolder) ((ConnectionPool) this.target).holder);
                return;
        }
    }
}
