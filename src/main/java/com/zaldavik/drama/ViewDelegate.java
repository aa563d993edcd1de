/*
 * Implements many unrelated callback and adapter interfaces in one class; each instance wraps a
 * single target object and an int kind set by its constructor. Each interface method casts target
 * to the type it expects and delegates to it, so calling a method that does not match how the
 * instance was built fails with ClassCastException. Among the interface methods, only onResult and
 * onError branch on kind; the rest rely on the caller pairing the right target with the right
 * method. The paths include view forwarding to an ad frame layout, HTTP callbacks resumed into a
 * coroutine continuation, a streamed download written into a cache file, and digest, stream and
 * animator helpers.
 */
package com.zaldavik.drama;
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;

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


public final class ViewDelegate implements MemoryCacheStore, AdComponentViewParentApi, ValueConverter,
        PSSeekBarListener, CursorSource, AnimatorFactory, ITXVodPlayListener, CacheKeyUpdater, FileChannelSource, Callback4, Transformation,
        Converter2, AssetLoader, Loader2, StateListener, OnUserEarnedRewardListener, com.bytedance.sdk.component.ro.fm.lb,
        ExpiringEntryCallback {
    /**
     * The single column requested by the thumbnail query; it is static and shared by all
     * instances.
     */
    public static final String[] thumbnailProjection = {"_data"};
    /**
     * Fixed at construction; onResult and onError take one branch for 24 and another for any other
     * value.
     */
    public final int kind;
    /**
     * Never reassigned after construction; its runtime type must match the interface method that
     * is later called.
     */
    public final Object target;

    public ViewDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ViewDelegate(String suffix) {
        // Stores the result of TextUtil.concat("UnityScar", suffix) as target.
        this.kind = 14;
        this.target = TextUtil.concat("UnityScar", suffix);
    }

    public ViewDelegate(InputStream stream, BufferPool bufferPool) {
        this.kind = 8;
        // load() relies on the mark set right after wrapping to reset() back to the first byte;
        // the mark limit of 5242880 bytes is 5 MiB.
        this.target = new RecyclableBufferedStream(stream, bufferPool);
        ((RecyclableBufferedStream) this.target).mark(5242880);
    }

    public ViewDelegate(int kind) {
        this.kind = kind;
        // Chooses target by kind: 17 gets the interpolator used by createAnimator, 19 a
        // ThreadLocal for setThreadLocalForAll, 21 a 4-byte buffer for updateDigest, and any other
        // kind a ConcurrentHashMap.
        switch (kind) {
            case 17:
                // A factor above 1.0 makes the ease-out stronger than the default curve.
                this.target = new DecelerateInterpolator(1.3F);
                return;
            case 19:
                this.target = new ThreadLocal<>();
                return;
            case 21:
                // Four bytes hold exactly one int, which updateDigest writes with putInt.
                this.target = ByteBuffer.allocate(4);
                return;
            default:
                this.target = new ConcurrentHashMap<>();
                return;
        }
    }

    @Override
    public void set(ExtrasKey extrasKey, Bitmap bitmap, Map map) {
        // target must be a BitmapPool2; the computed size is passed along with the entry.
        int sizeOf = KeyMapper.sizeOf(bitmap);
        ((BitmapPool2) this.target).put(extrasKey, bitmap, map, sizeOf);
    }

    @Override
    public ResponseResult get(ExtrasKey extrasKey) {
        // Lookups always miss, so nothing stored through set is ever returned from this object.
        return null;
    }

    /**
     * The addView overloads, bringChildToFront, onWindowFocusChanged and setLayoutParams call the
     * frame layout directly; only protected members go through callViewMember.
     */
    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        ((AdComponentFrameLayout) this.target).addView(view, index, params);
    }

    @Override
    public void addView(View view) {
        ((AdComponentFrameLayout) this.target).addView(view);
    }

    @Override
    public void addView(View view, int index) {
        ((AdComponentFrameLayout) this.target).addView(view, index);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        ((AdComponentFrameLayout) this.target).addView(view, params);
    }

    @Override
    public void addView(View view, int width, int height) {
        ((AdComponentFrameLayout) this.target).addView(view, width, height);
    }

    @Override
    public void onStopTrackingTouch(PSSeekBar seekBar) {
        // target must be a ShortPlayViewHolder; if its controller's engine is null, the seek is
        // dropped.
        VideoPlayerController player = ((ShortPlayViewHolder) this.target).playerController;
        int progress = seekBar.getProgress();
        TTVideoEngine engine = player.engine;
        if (engine == null) {
            return;
        }
        // Progress is multiplied by 1000 before seeking, so a bar value of 75 seeks to 75000.
        engine.seekTo(progress * 1000, new InterstitialAdLoader3(12));
    }

    @Override
    public void bringChildToFront(View view) {
        ((AdComponentFrameLayout) this.target).bringChildToFront(view);
    }

    @Override
    public Object convert(Object value) {
        ResponseBody body = (ResponseBody) value;
        // A null result from the body converter becomes Optional.empty(), so callers always get an
        // Optional rather than null.
        return Optional.ofNullable(((BodyConverter2) this.target).convert(body));
    }

    @Override
    public void onAttachedToWindow() {
        // With an empty type array, only a zero-argument onAttachedToWindow matches.
        callViewMember((AdComponentFrameLayout) this.target, "onAttachedToWindow", new Class<?>[0]);
    }

    @Override
    public void onDetachedFromWindow() {
        callViewMember((AdComponentFrameLayout) this.target, "onDetachedFromWindow", new Class<?>[0]);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The types must be the primitive int.class; Integer.class would not match the declared
        // signature, and the search would find nothing.
        callViewMember((AdComponentFrameLayout) this.target, "onMeasure", new Class<?>[]{int.class, int.class}, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onProgressChanged(int progress, boolean fromUser) {
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        callViewMember((AdComponentFrameLayout) this.target, "onVisibilityChanged", new Class<?>[]{View.class, int.class}, view, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        ((AdComponentFrameLayout) this.target).onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        ((AdComponentFrameLayout) this.target).setLayoutParams(params);
    }

    @Override
    public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        callViewMember((AdComponentFrameLayout) this.target, "setMeasuredDimension", new Class<?>[]{int.class, int.class}, measuredWidth, measuredHeight);
    }

    @Override
    public void onStartTrackingTouch(PSSeekBar seekBar) {
    }

    /** Calls a protected member of the ad view (the served layout keeps its own access to them package-private). */
    private static void callViewMember(View view, String name, Class<?>[] types, Object... args) {
        // Walks from the runtime class up through each superclass, because getDeclaredMethod only
        // sees methods declared on that exact class; if no class in the chain declares the method,
        // the loop ends and the call is silently skipped.
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Method method = c.getDeclaredMethod(name, types);
                // The target member is protected, and without this step invoke throws
                // IllegalAccessException.
                method.setAccessible(true);
                method.invoke(view, args);
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure is rethrown unchecked, including an exception
                // raised inside the called method, which arrives wrapped as
                // InvocationTargetException.
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public Cursor query(Uri uri) {
        // Looks up thumbnail rows with kind 1 for the image whose id is the last path segment of
        // uri; for example, a uri ending in /42 queries image_id = 42. The resolver's cursor is
        // returned as is and may be empty or null.
        return ((ContentResolver) this.target).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailProjection, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public Animator createAnimator(View view) {
        // Slides the view up from one full measured height below its place to translationY 0; if
        // the view has not been measured yet, the start is 0 and nothing moves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0.0f);
        animator.setDuration(400L);
        animator.setInterpolator((DecelerateInterpolator) this.target);
        return animator;
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        ((Deartdgmen) this.target).processPlayEvent(event, bundle);
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
        // A null value adds nothing to the digest, not even bytes.
        Integer number = (Integer) value;
        if (number == null) {
            return;
        }
        // The digest input is bytes followed by the four big-endian bytes of the int; for example,
        // 1 adds 00 00 00 01.
        messageDigest.update(bytes);
        // The shared buffer is locked so that concurrent callers cannot interleave the position
        // reset and putInt; resetting to 0 keeps putInt from overflowing the 4-byte buffer on
        // every use after the first.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putInt(number.intValue()).array());
        }
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.target;
        // A stat size of -1 means the descriptor is not a regular file; it is closed before
        // throwing so it is not left open.
        if (descriptor.getStatSize() == -1L) {
            descriptor.close();
            throw new IllegalArgumentException("Not a file: " + descriptor);
        }
        // The AutoCloseInputStream closes the descriptor along with the stream, so the caller owns
        // the returned channel.
        return new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
    }

    @Override
    public void onFailure(Call2 call, Throwable error) {
        // Wrapping the error as a Result failure makes the suspended coroutine resume by throwing
        // it.
        Object result = ResultKt.createFailure(error);
        ((CancellableContinuationImpl) this.target).resumeWith(result);
    }

    @Override
    public void onResponse(Call2 call, ApiResponse response) {
        // Unsuccessful responses resume with HttpStatusException. A successful response with a
        // null body resumes with KotlinNullPointerException.
        boolean successful = response.raw.isSuccessful();
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.target;
        if (successful) {
            Object body = response.body;
            if (body == null) {
                // Relies on the request carrying an InvocationInfo tag, whose service class and
                // method are named in the message.
                InvocationInfo invocation = (InvocationInfo) InvocationInfo.class.cast(call.request().tags.get(InvocationInfo.class));
                Class serviceClass = invocation.service;
                KotlinNullPointerException exception = new KotlinNullPointerException("Response from " + serviceClass.getName() + "."
                        + invocation.method.getName() + " was null but response body type was declared as non-null");
                continuation.resumeWith(ResultKt.createFailure(exception));
                return;
            }
            // A non-null body is passed as a plain value, which resumeWith treats as a successful
            // result.
            continuation.resumeWith(body);
            return;
        }
        continuation.resumeWith(ResultKt.createFailure(new HttpStatusException(response)));
    }

    @Override
    public void onAdLoaded() {
        // Puts the target's ad into its store's loadedAds map under the slot's adId.
        com.facebook.applinks.z2zz loadRequest = (com.facebook.applinks.z2zz) this.target;
        ((AdStore) loadRequest.z2z2z).loadedAds.put(((AdSlot) loadRequest.Z2Z).adId,
                (LoadedAd) loadRequest.ZZz55);
    }

    @Override
    public Loader3 build(LoaderRegistry loaderRegistry) {
        // Hands this object to the factory along with the AssetManager target; loadAsset below is
        // the AssetLoader method it implements.
        return new ResourceModelLoaderFactory((AssetManager) this.target, this);
    }

    @Override
    public AssetDataFetcher loadAsset(AssetManager assetManager, String path) {
        return new AssetRequest(assetManager, path, 1);
    }

    @Override
    public Object load() throws IOException {
        RecyclableBufferedStream markableStream = (RecyclableBufferedStream) this.target;
        // Rewinds to the mark set in the constructor, so each load returns the same stream
        // positioned at its first byte.
        markableStream.reset();
        return markableStream;
    }

    @Override
    public void release2() {
        ((RecyclableBufferedStream) this.target).release();
    }

    /**
     * Sets value on the ThreadLocal of every delegate in ThreadLocalRegistry.delegates, not just
     * this one. Each listed delegate's target must be a ThreadLocal, as kind 19 builds, and the
     * value is visible only to the calling thread.
     */
    public void setThreadLocalForAll(String value) {
        for (ViewDelegate viewDelegate : ThreadLocalRegistry.delegates) {
            ((ThreadLocal) viewDelegate.target).set(value);
        }
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedListener rewardedListener = (RewardedListener) this.target;
        // The RewardItem is not read; the callback is told only that a reward was earned.
        rewardedListener.callback.onUserEarnedReward();
    }

    public ChunkResult fetchNextChunk() throws IOException {
        com.facebook.internal.Z2z editor = (com.facebook.internal.Z2z) this.target;
        DiskCache diskCache = (DiskCache) editor.zZ5Z5;
        CacheEntry cacheEntry;
        // The editor call and the cache lookup run together under the disk cache's lock.
        synchronized (diskCache) {
            editor.z2z5Z(true);
            cacheEntry = diskCache.get(((CacheKey) editor.z2z5Z).name);
        }
        // Returns null when the cache has no entry for the key's name.
        if (cacheEntry != null) {
            return new ChunkResult(cacheEntry);
        }
        return null;
    }

    @Override
    public void fm(ro_2 call, onz response) {
        // Streams the response body into task.raf in buffer-sized chunks under task.lock and wakes
        // a waiting reader once enough bytes have been written. Failures are reported with 30001,
        // 30002 or 30003, depending on where they occur.
        VideoCacheTask task = (VideoCacheTask) this.target;
        // Returns before the try block, so the finally block does not run for a null response.
        if (response == null) {
            VideoCacheTask.reportError(task, 30002, "response is empty");
            return;
        }
        fhx body = null;
        InputStream inputStream = null;
        try {
            // When yz() is false, the response's lb() and jnr() values are reported as the error
            // and no body is read; supportsRange also gates the finish check in the finally block.
            task.supportsRange = response.yz();
            if (!task.supportsRange) {
                VideoCacheTask.reportError(task, response.lb(), response.jnr());
            } else {
                body = response.ajl();
                if (task.supportsRange && body != null) {
                    // totalLength is an absolute end offset; for example, fm() returning 500 with
                    // rangeStart 1000 gives 1500, and both the flush test and the finish check
                    // compare against it.
                    task.totalLength = body.fm() + task.rangeStart;
                    inputStream = body.lb();
                }
                if (inputStream == null) {
                    VideoCacheTask.reportError(task, 30003, "input_stream is empty");
                } else {
                    int bufferSize = CacheConfig.bufferSize;
                    byte[] buffer = new byte[bufferSize];
                    long writePosition = task.rangeStart;
                    task.tracker.irt();
                    int filled = 0;
                    long totalRead = 0L;
                    int read;
                    // Each read fills the buffer after the first filled bytes, so partial reads
                    // accumulate until a flush resets filled to 0.
                    while ((read = inputStream.read(buffer, filled, bufferSize - filled)) != -1) {
                        filled += read;
                        totalRead += read;
                        // Flush when the buffer is full or the last expected byte has arrived.
                        boolean flush = totalRead % bufferSize == 0L || totalRead == task.totalLength - task.rangeStart;
                        // Each flush empties the buffer, so totalRead % bufferSize is 0 exactly
                        // when the buffer is full. For example, with a buffer of 8192 and a body
                        // of 10000 bytes, the first flush writes 8192 bytes and the last 1808
                        // bytes flush when totalRead reaches 10000.
                        if (flush) {
                            synchronized (task.lock) {
                                RandomAccessFile randomAccessFile = task.raf;
                                int position = Long.valueOf(writePosition).intValue();
                                task.tracker.qhl();
                                try {
                                    // Write failures are swallowed, so writePosition still
                                    // advances, and the finish check later decides by file length.
                                    randomAccessFile.seek(position);
                                    randomAccessFile.write(buffer, 0, filled);
                                } catch (Throwable ignored) {
                                }
                                // Wake a reader waiting for data up to notifyAt.
                                if (task.waiting && task.notifyAt > -1L) {
                                    // For example, rangeStart 1000, 600 bytes read and notifyAt
                                    // 1500 wake the reader. notify wakes only one waiter and needs
                                    // task.lock to be held, which the enclosing block provides.
                                    if (task.rangeStart + totalRead >= task.notifyAt) {
                                        task.lock.notify();
                                    }
                                }
                            }
                            // Advances past what was just written, so the next chunk lands right
                            // after it.
                            writePosition += filled;
                            filled = 0;
                        }
                    }
                }
            }
        } catch (Throwable error) {
            // Any exception while reading or writing is reported as 30001 with its message, which
            // may be null.
            VideoCacheTask.reportError(task, 30001, error.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (body != null) {
                    body.close();
                }
                // Closes the stream, the body and the response, then finishes the task only when
                // the cache file's length equals totalLength; any error here, including one from
                // finish, is swallowed.
                response.close();
                if (task.supportsRange && task.cacheFile.length() == task.totalLength) {
                    VideoCacheTask.finish(task);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void fm(ro_2 call, IOException exception) {
        String message = exception.getMessage();
        // Transport failures are reported as 30000 with the exception's message.
        VideoCacheTask.reportError((VideoCacheTask) this.target, 30000, message);
    }

    @Override
    public void onResult(ExpiringEntry expiringEntry) {
        switch (this.kind) {
            case 24: {
                // Kind 24 reads target as a TellaToHelper and branches on the status code. A 2xx
                // code posts one ViewHolderWrapper per ranked entry to the shared handler, then
                // runs a follow-up on the main thread. A 403 code runs an AdQualityTask for each
                // pending entry, and any other code logs an error; every non-2xx path ends with
                // DeferredAction(this, 1).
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
                        JsonRecord jsonEntry = rankedJsonEntry.entry;
                        CompositeDelegate.getSharedHandler().post(new ViewHolderWrapper(3, textHolder, jsonEntry));
                    }
                    ThreadHelper.runOnMainThread(new ViewHolderWrapper(20, this, expiringEntry));
                } else {
                    if (statusCode == 403) {
                        StateHolder stateHolder = (StateHolder) tellaToHelper.ref;
                        // The pending list is walked under the StateHolder's lock, and each task
                        // is only scheduled here to run later on the main thread.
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
                // Any kind other than 24 reads target as a ConnectionPool, then clears its
                // holder's state and marks the holder inactive.
                ConnectionPool connectionPool = (ConnectionPool) this.target;
                StateHolder.clearState((StateHolder) connectionPool.holder);
                ((StateHolder) connectionPool.holder).setActive(false);
                return;
            }
        }
    }

    @Override
    public void onError(ExpiringEntry expiringEntry, String message) {
        // Kind 24 schedules DeferredAction(this, 0), while onResult's failure path uses 1; other
        // kinds clear the holder's state but, unlike onResult, do not call setActive(false).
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
