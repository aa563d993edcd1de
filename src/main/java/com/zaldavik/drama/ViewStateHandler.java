/*
 * Function1 that applies a LoadResult to FeedViewModel2 live data, with a selector choosing which
 * fields it updates. In every branch, a WrappedValue posts its ErrorInfo2 code as status only when
 * sendProgress is set, a TaggedValue2 posts status 2, null is accepted, and any other LoadResult
 * type throws NoWhenBranchMatchedException. Selector 0 feeds statusLive and resultLive and sets
 * refreshing for a non-empty list; 1 feeds statusData and pageLive; any other value feeds
 * errorLive and items, and buffers filtered entries in pendingItems before calling loadItems.
 */
package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ViewStateHandler implements Function1 {

    public final int selector;
    public final FeedViewModel2 viewModel;
    /**
     * When false, a WrappedValue still reaches the data field, but no status code is posted.
     */
    public final boolean sendProgress;

    public ViewStateHandler(FeedViewModel2 viewModel, boolean sendProgress, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.sendProgress = sendProgress;
    }

    @Override
    public final Object invoke(Object blockResult) {
        FeedViewModel2 viewModel = this.viewModel;
        // The cast lets null through, and each branch treats null as a valid state rather than an
        // error.
        LoadResult result = (LoadResult) blockResult;
        final boolean sendProgress = this.sendProgress;
        switch (this.selector) {
            case 0:
                {
                    if (result instanceof WrappedValue) {
                        byte[] keyCopy = ByteKeys.key;
                        byte[] key = ByteKeys.key;
                        StringDecoder.decode(new byte[0], key);
                        StringDecoder.decode(new byte[0], key);
                        if (sendProgress) {
                            ErrorInfo2 error = (ErrorInfo2) ((WrappedValue) result).value;
                            // A null error posts null instead of a code, so observers of the
                            // status must accept null.
                            viewModel.statusLive.postValue(error != null ? Integer.valueOf(error.code) : null);
                        }
                    } else if (result instanceof TaggedValue2) {
                        viewModel.statusLive.postValue(2);
                        // This handler only ever sets refreshing to true; an empty list leaves the
                        // earlier value in place.
                        if (!((Collection) ((TaggedValue2) result).value).isEmpty()) {
                            viewModel.refreshing = true;
                        }
                    } else if (result != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Posted for every result that did not throw, including null, and including
                    // WrappedValue whether or not sendProgress is set.
                    viewModel.resultLive.postValue(result);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Dereferences viewModel, so a null model fails here with NullPointerException
                    // before any branch runs.
                    viewModel.getClass();
                    if (result instanceof WrappedValue) {
                        byte[] keyCopy = ByteKeys.key;
                        byte[] key = ByteKeys.key;
                        StringDecoder.decode(new byte[0], key);
                        StringDecoder.decode(new byte[0], key);
                        if (sendProgress) {
                            ErrorInfo2 error = (ErrorInfo2) ((WrappedValue) result).value;
                            viewModel.statusData.postValue(error != null ? Integer.valueOf(error.code) : null);
                        }
                    } else if (result instanceof TaggedValue2) {
                        viewModel.statusData.postValue(2);
                    } else if (result != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Unlike selector 0, this branch never touches refreshing.
                    viewModel.pageLive.postValue(result);
                    return Unit.INSTANCE;
                }
            default:
                {
                    viewModel.getClass();
                    if (result instanceof WrappedValue) {
                        byte[] keyCopy = ByteKeys.key;
                        byte[] key = ByteKeys.key;
                        Logger2.logger.setThreadLocalForAll(StringDecoder.decode(new byte[0], key));
                        StringDecoder.decode(new byte[0], key);
                        if (sendProgress) {
                            ErrorInfo2 error = (ErrorInfo2) ((WrappedValue) result).value;
                            viewModel.errorLive.postValue(error != null ? Integer.valueOf(error.code) : null);
                        }
                        // The WrappedValue is posted to items unchanged; only TaggedValue2 results
                        // are rebuilt.
                        viewModel.items.postValue(result);
                    } else if (result instanceof TaggedValue2) {
                        viewModel.errorLive.postValue(2);
                        TaggedValue2 tagged = (TaggedValue2) result;
                        // Both the buffer and the posted result use this filtered list, so
                        // anything filterValid drops reaches neither.
                        ArrayList validItems = Mapper.filterValid((List) tagged.value);
                        ArrayList list = viewModel.pendingItems;
                        // Only buffer while fewer than 20 items are pending
                        if (list.size() < 20 && !validItems.isEmpty()) {
                            // The size check happens before adding, so the buffer can pass 20:
                            // with 19 pending and 5 valid items it ends at 24.
                            list.addAll(validItems);
                            // loadItems runs only when something was added, never for an empty
                            // batch or a buffer already at 20 or more.
                            viewModel.loadItems();
                        }
                        // A new TaggedValue2 carries a mutable copy of the filtered list and keeps
                        // the original flagged value.
                        viewModel.items.postValue(new TaggedValue2(CollectionsKt.toMutableList(validItems), tagged.flagged));
                    } else if (result != null) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        viewModel.items.postValue(null);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
