/*
 * Completes a suspended ad request when its response arrives, resuming the waiting coroutine with
 * a ListWrapper. A ValueHolder2 response records its AdHolder's closed() result for AdType.BANNER,
 * then resumes with a one-element list and no owner. A ResourceKey response first marks the source
 * id and key in the PageCache, then resumes with an empty list and the response's owner. Any other
 * response throws NoWhenBranchMatchedException.
 */
package com.zaldavik.drama;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResultContinuationCallback implements Function1 {
    /**
     * Receives markPage(source id, key) only when the response is a ResourceKey.
     */
    public final PageCache callback;
    /**
     * CancellableContinuationImpl rejects a second resume, so each instance must be invoked at
     * most once.
     */
    public final CancellableContinuationImpl continuation;
    public final AdSourceType source;
    public final String key;

    public ResultContinuationCallback(AdSourceType adSourceType, String str, int i, CancellableContinuationImpl cancellableContinuationImpl, PageCache itemBucket) {
        this.source = adSourceType;
        this.key = str;
        this.continuation = cancellableContinuationImpl;
        this.callback = itemBucket;
    }

    /** For Kotlin callers, which can't name the implementation class suspendCancellableCoroutine hands out. */
    public ResultContinuationCallback(AdSourceType adSourceType, String str, int i, CancellableContinuation continuation, PageCache itemBucket) {
        this(adSourceType, str, i, (CancellableContinuationImpl) continuation, itemBucket);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a BaseKey throws ClassCastException before anything is resumed.
        BaseKey adResponse2 = (BaseKey) obj;
        Logger2 telemetry = Logger2.INSTANCE;
        // Remnants of a log message whose text was stripped
        byte[] emptyBytes = {};
        byte[] key = DecoderKeys.KEY;
        byte[] key1 = DecoderKeys.KEY;
        ByteDecoder.decode(emptyBytes, key1);
        AdSourceType adSourceType = this.source;
        adSourceType.name();
        ByteDecoder.decode(new byte[]{}, key1);
        ByteDecoder.decode(new byte[]{}, key1);
        ByteDecoder.decode(new byte[]{}, key1);
        Objects.toString(adResponse2);
        telemetry.getClass();
        // Only ValueHolder2 and ResourceKey are handled. Anything else throws before the
        // continuation is resumed.
        boolean z = adResponse2 instanceof ValueHolder2;
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        if (z) {
            ValueHolder2 valueHolder2 = (ValueHolder2) adResponse2;
            // The cast assumes a successful response always wraps an AdHolder.
            AdHolder adHolder = (AdHolder) valueHolder2.value;
            // Runs before resumeWith, so the value is already recorded when the awaiting code
            // continues.
            SizeResolver.recordStoredValue(adHolder.closed(), AdType.BANNER);
            Result.Companion companion = Result.Companion;
            cancellableContinuationImpl.resumeWith(new ListWrapper(CollectionsKt.listOf(valueHolder2.value), null));
        } else {
            if (!(adResponse2 instanceof ResourceKey)) {
                throw new NoWhenBranchMatchedException();
            }
            // The page cache is updated before resuming, so the caller sees the mark once it runs
            // again.
            this.callback.markPage(adSourceType.id, this.key);
            Result.Companion companion2 = Result.Companion;
            // This path also resumes as a success; the empty list and the response's owner are
            // what set it apart.
            cancellableContinuationImpl.resumeWith(new ListWrapper(CollectionsKt.emptyList(), ((ResourceKey) adResponse2).getOwner()));
        }
        // Function1 must return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
