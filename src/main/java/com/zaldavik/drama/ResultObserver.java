/*
 * Routes one result value into a FeedViewModel2, with the case index chosen at construction
 * deciding which LiveData gets it and what side effects follow. Every branch posts with postValue,
 * so it may run off the main thread, and every branch returns Unit. Cases 0 to 3 handle lists or
 * named item groups. Any other index treats the value as a LoadResult and also derives a code from
 * it.
 */
package com.zaldavik.drama;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class ResultObserver implements Function1 {
    public final int caseIndex;
    public final FeedViewModel2 owner;

    public ResultObserver(FeedViewModel2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        FeedViewModel2 viewModel = this.owner;
        switch (this.caseIndex) {
            case 0: {
                List items = (List) value;
                // The list is posted as given, even when null. The loading flag is only set true
                // for a non-empty list and is never reset here.
                viewModel.itemsData.postValue(items);
                Collection itemCollection = (Collection) items;
                if (itemCollection != null && !itemCollection.isEmpty()) {
                    viewModel.loading = true;
                }

                return Unit.INSTANCE;
            }
            case 1: {
                viewModel.extraData.postValue((List) value);
                return Unit.INSTANCE;
            }
            case 2: {
                List data = (List) value;
                if (data == null) {
                    // A null result is replaced by an empty list, so observers of emptyData never
                    // receive null.
                    data = CollectionsKt.emptyList();
                }

                viewModel.emptyData.postValue(data);
                ((Collection) data).isEmpty();
                Refresher.INSTANCE.getClass();
                // The SyncJob is launched in the app-wide coroutine scope only when Refresher is
                // disabled.
                if (Refresher.enabled) {
                    byte[] emptyBytes = new byte[0];
                    byte[] key = ByteKeys.key;
                    StringDecoder.xorDecode(emptyBytes, ByteKeys.key);
                } else {
                    byte[] emptyBytes = new byte[0];
                    byte[] key = ByteKeys.key;
                    StringDecoder.xorDecode(emptyBytes, ByteKeys.key);
                    BuildersKt.launch(CrashLogHelper.getAppScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SyncJob());
                }

                return Unit.INSTANCE;
            }
            case 3: {
                NamedItems itemList = (NamedItems) value;
                List rawItems = itemList != null ? itemList.getItems() : null;
                // Invalid entries are dropped by Mapper.filterValid. A null group is filtered as
                // an empty list but still ends with null being posted.
                ArrayList validItems = Mapper.filterValid(rawItems == null ? CollectionsKt.emptyList() : rawItems);
                NamedItems mapped = null;
                if (itemList != null) {
                    // The filtered items are copied into a mutable list, and the group is rebuilt
                    // with its original key and label.
                    List mutableItems = CollectionsKt.toMutableList(validItems);
                    byte[] emptyBytes = new byte[0];
                    byte[] key = ByteKeys.key;
                    byte[] decodeKey = ByteKeys.key;
                    StringDecoder.xorDecode(emptyBytes, decodeKey);
                    StringDecoder.xorDecode(new byte[0], decodeKey);
                    StringDecoder.xorDecode(new byte[0], decodeKey);
                    mapped = new NamedItems(itemList.getKey(), itemList.getLabel(), mutableItems);
                }

                viewModel.mappedData.postValue(mapped);
                return Unit.INSTANCE;
            }
            default: {
                LoadResult logicGroup = (LoadResult) value;
                MutableLiveData codeData = viewModel.codeData;
                // A WrappedValue posts its error's code, or null when it carries no ErrorInfo2.
                // For example, an error with code 404 posts 404.
                if (logicGroup instanceof WrappedValue) {
                    byte[] emptyBytes = new byte[0];
                    byte[] key = ByteKeys.key;
                    byte[] decodeKey = ByteKeys.key;
                    StringDecoder.xorDecode(emptyBytes, decodeKey);
                    StringDecoder.xorDecode(new byte[0], decodeKey);
                    ErrorInfo2 error = (ErrorInfo2) ((WrappedValue) logicGroup).value;
                    codeData.postValue(error != null ? Integer.valueOf(error.code) : null);
                } else if (logicGroup instanceof TaggedValue2) {
                    // A TaggedValue2 always posts code 2. A null result leaves codeData untouched,
                    // and any other LoadResult type throws.
                    codeData.postValue(2);
                } else if (logicGroup != null) {
                    throw new NoWhenBranchMatchedException();
                }

                // The code is posted before the result, so observers of resultData can read the
                // matching code.
                viewModel.resultData.postValue(logicGroup);
                return Unit.INSTANCE;
            }
        }
    }
}
