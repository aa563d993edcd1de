/*
 * Bundles many small behaviours into one class, and classId, chosen by the constructor, decides
 * what $tag holds and which methods make sense. Methods cast $tag to the type they expect: an
 * encrypted key-value store, an input stream, a buffer pool, a Gson provider, a task list, a
 * continuation, or ad and player objects. So each method works only on an instance built with the
 * matching tag. getSharedHandler is the one piece of static state, a lazily started background
 * handler thread shared by all callers.
 */
package com.zaldavik.drama;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.gson.Gson;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.json.JSONException;
import org.json.JSONObject;

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity;

public final class CompositeDelegate implements FileEncoder, Releasable2, ByteReader, Converter2, AnimatorFactory, CallResultCallback, 
StringConsumer, TargetHolder, Transformation, ResultResolver, ISAdQualityAdListener, PlayerEventCallback {

    // Selects which of the shared behaviours this instance provides.
    public final int classId;
    public static Handler sHandler;
    public Object $tag;

    /**
     * Generic form: the caller supplies both the tag and its meaning through classId.
     */
    public CompositeDelegate(Object obj, int i) {
        this.classId = i;
        this.$tag = obj;
    }
    /**
     * Picks a default tag for each known id; for example, 8 wraps a nested delegate with id 11,
     * whose tag is a BoundedCache built with 500L. Id 19 leaves $tag null for createMonitor to
     * fill, and any unlisted id gets a lazily built provider that parseList reads as Gson.
     */
    public CompositeDelegate(int r) { this.classId = r;
        switch (r) {
            case 2: this.$tag = new LinearInterpolator(); return;
            case 4: this.$tag = new Bundle(); return;
            case 7: this.$tag = new HashMap(); return;
            case 8: this.$tag = new CompositeDelegate(11); return;
            case 11: this.$tag = new BoundedCache(500L); return;
            case 19: return;
            case 20: this.$tag = new GrowableBuffer(12); return;
            default: this.$tag = LazyKt.lazy(new ProviderFactory(1)); return;
        }
    }
    public CompositeDelegate(Context context, String str, String str2) { this.classId = 0;
        this.$tag = new EncryptedPreferences(context, str, str2);
    }

    public CompositeDelegate(Context context) { this.classId = 9;
        this.$tag = new ContextHelper(context, 1);
    }

    /**
     * Copies every entry of the parameter set into a fresh HashMap, so later changes to the map do
     * not touch the set.
     */
    public CompositeDelegate(ParameterSet forBranch) { this.classId = 13;
        HashMap map = new HashMap(); for (Object entry : forBranch.entries()) { map.put(((java.util.Map.Entry) entry).getKey(), ((java.util.Map.Entry) entry).getValue()); } this.$tag = map; }

    /**
     * The task list starts empty and gets its single ScheduledTask only in the main process, so
     * postAll does nothing in other processes.
     */
    public static CompositeDelegate createMonitor(Handler handler, Context context) { CompositeDelegate delegate = new CompositeDelegate(19); ArrayList list = new ArrayList(3); delegate.$tag = list; if (AppRuntimeUtils.isMainProcess(context)) { list.add(new ScheduledTask(handler, 15000L)); } return delegate; }
    /**
     * Locking on the class means concurrent first calls start one HandlerThread, and every later
     * call returns that same handler.
     */
    public static Handler getSharedHandler() { Handler handler; synchronized (CompositeDelegate.class) { if (sHandler == null) { HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", "")); handlerThread.start(); sHandler = new Handler(handlerThread.getLooper()); } handler = sHandler; }
        return handler;
    }

    @Override
    public final Animator createAnimator(View view) {
        // Fades the view from fully transparent to opaque over 300 ms, using the interpolator
        // stored by the id-2 constructor.
        Animator ofFloat = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        ofFloat.setDuration(300L);
        ofFloat.setInterpolator((LinearInterpolator) this.$tag);
        return ofFloat;
    }

    /**
     * Empty or null stored values are returned unchanged, a value that fails validation becomes
     * "", and any other failure yields null.
     */
    public final String getDecrypted(String str) { String decrypted;
        EncryptedPreferences preferences = (EncryptedPreferences) this.$tag;
        preferences.getClass();
        try { String stored = ((KeyValueDatabase) preferences.secondary).get(str); if (stored != null && !TextUtils.isEmpty(stored)) { try { decrypted = ((StringCipher) preferences.primary).decrypt(stored); return decrypted; } catch (ValidationException e) { return ""; } }
            return stored; } catch (Throwable unused) { return null; }
    }
    @Override
    public final Loader3 build(LoaderRegistry loaderRegistry) {
        // Id 8 returns a caching loader over its nested delegate; any other id treats $tag as
        // Resources and builds on the registry's Uri-to-AssetFileDescriptor loader.
        if (this.classId != 8) { return new ResourceModelLoaderFactory((Resources) this.$tag, loaderRegistry.getModelLoader(Uri.class, AssetFileDescriptor.class)); }
        return new CachedModelLoader((CompositeDelegate) this.$tag);
    }

    @Override
    public final void accept(String json) { JsonConfigHolder holder = (JsonConfigHolder) this.$tag;
        holder.getClass();
        // Empty input is ignored, and malformed JSON leaves the earlier config in place.
        if (TextUtils.isEmpty(json)) { return; }
        try {
            holder.config = new JSONObject(json);
        } catch (JSONException unused) {
        }
    }

    public final void remove(String str) {
        EncryptedPreferences preferences = (EncryptedPreferences) this.$tag;
        preferences.getClass();
        try {
            KeyValueDatabase database = (KeyValueDatabase) preferences.secondary;
            // Deletes under the database's own lock; any error is swallowed, so a missing key and
            // a failure look the same to the caller.
            synchronized (database) {
                database.database.delete(KeyValueDatabase.TABLE_NAME, StringFog.decrypt("", ""), new String[]{str});
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final boolean encodeToFile(Object source, File file, EncodeOptions options) { InputStream inputStream = (InputStream) source;
        Class cls = byte[].class;
        BufferPool bufferPool = (BufferPool) this.$tag;
        // Borrows a 64 KiB buffer from the pool; the finally block returns it even when copying
        // fails.
        byte[] bArr = (byte[]) bufferPool.get(cls, 65536);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            // Success is set only after the stream closes cleanly; the close in finally covers the
            // error path.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (outputStream != null) { try { outputStream.close(); } catch (IOException e2) { } }
            bufferPool.release(bArr);
        }
        return success;
    }

    /**
     * Posts each task for immediate run on its own handler; a task whose post throws is skipped
     * and the rest still run.
     */
    public final void postAll() {
        ArrayList arrayList = (ArrayList) this.$tag;
        arrayList.size();
        Context context = AppSession.appContext;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            ScheduledTask task = (ScheduledTask) arrayList.get(i);
            i++;
            try {
                task.handler.post(task);
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public final short read() throws IOException {
        // End of stream raises EndOfStreamException instead of returning -1, so callers never see
        // a sentinel byte.
        int read = ((InputStream) this.$tag).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public final long skip(long j) throws IOException { if (j < 0) { return 0L; }
        long j2 = j;
        while (j2 > 0) {
            InputStream inputStream = (InputStream) this.$tag;
            long skip = inputStream.skip(j2);
            if (skip > 0) { j2 -= skip; } else if (inputStream.read() == -1) { break; } else { j2--; } }
        return j - j2;
    }

    @Override
    public final int read(byte[] bArr, int i) throws IOException {
        int i2 = 0;
        int read = 0;
        while (i2 < i) {
            read = ((InputStream) this.$tag).read(bArr, i2, i - i2);
            if (read == -1) {
                break;
            }
            i2 += read;
        }
        if (i2 == 0 && read == -1) { throw new EndOfStreamException(); } return i2;
    }

    @Override
    public final Object getTag() {
        return this.$tag;
    }

    @Override
    public final void release2() {
    }

    @Override
    public final Object resolveResult(ArrayList arrayList) { ExpressionEvaluator evaluator = (ExpressionEvaluator) this.$tag;
        ChainedHandler chainedHandler = evaluator.evaluate(arrayList);
        // Only a ClassLookupKey or VariableRef is accepted; any other result is reported through
        // the evaluator's fail.
        if (!(chainedHandler instanceof ClassLookupKey) && !(chainedHandler instanceof VariableRef)) {
            evaluator.fail(StringFog.decrypt("", "") + chainedHandler);
            throw null;
        }
        return chainedHandler;
    }

    @Override
    public void adClosed(String str, ISAdQualityAdType iSAdQualityAdType) {
        // Forwards the event only while a listener is registered on the controller's state;
        // otherwise it is dropped.
        ISAdQualityAdListener listener = ((AdQualityState) ((AdQualityController) this.$tag).state).adListener;
        if (listener != null) {
            listener.adClosed(str, iSAdQualityAdType);
        }
    }

    @Override
    public void adDisplayed(String str, ISAdQualityAdType iSAdQualityAdType) {
        ISAdQualityAdListener listener = ((AdQualityState) ((AdQualityController) this.$tag).state).adListener;
        if (listener != null) {
            listener.adDisplayed(str, iSAdQualityAdType);
        }
    }

    @Override
    public final void onAdLoaded() { com.facebook.applinks.z2zz linkData = (com.facebook.applinks.z2zz) this.$tag;
        ((AdStore) linkData.z2z2z).loadedAds.put(((AdSlot) linkData.Z2Z).adId, (LoadedAd) linkData.ZZz55); }

    @Override
    public final boolean onInterceptClick() {
        byte[] bs = {83, 23, 89, 93, 71, 7};
        byte[] keyBytes = DecodeKeys.key;
        ByteStringDecoder.decode(bs, DecodeKeys.key);
        ((VirtiativActivity) this.$tag).getPlayerAdPolicy$com_zaldavik_drama_V1_10_2_11002__202607281509_release().getClass();
        return false;
    }

    @Override
    public final void onShortPlayUnlocked() {
        PlayerCommand command = PlayerCommand.UNLOCKED;
        ((CommandHandler) this.$tag).handleCommand(command);
    }

    @Override 
    public final void resumeWithException(RequestCall downloaderState, Throwable makeError) {
        Result.Companion companion = Result.Companion;
        Object result = ResultKt.createFailure(makeError);
        ((CancellableContinuationImpl) this.$tag).resumeWith(result);
    }

    @Override
    public final int readInt() throws IOException {
        // Joins two bytes big-endian: 0x12 then 0x34 give 0x1234.
        return (read() << 8) | read();
    }

    /**
     * A null string gives null rather than an empty list.
     */
    public final List parseList(String str) {
        if (str == null) {
            return null;
        }
        Type type = new StringListTypeToken3().getType();
        return (List) ((Gson) ((Lazy) this.$tag).getValue()).fromJson(str, type);
    }

    /**
     * Encrypts before storing so the database holds only ciphertext; failures are silently
     * dropped.
     */
    public final void storeEncrypted(String str, String str2) {
        EncryptedPreferences preferences = (EncryptedPreferences) this.$tag;
        preferences.getClass();
        try {
            ((KeyValueDatabase) preferences.secondary).put(str, ((StringCipher) preferences.primary).encrypt(str2));
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void resumeWithValue(RequestCall downloaderState, ApiResponse apiResponse) {
        ((CancellableContinuationImpl) this.$tag).resumeWith(apiResponse);
    }
}
