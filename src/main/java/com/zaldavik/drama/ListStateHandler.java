/*
 * Callback bound to a ListFragment that reacts either to paging results (kind 0) or to a load
 * status number (any other kind). Page results fill or extend the fragment's data state and update
 * the grid adapter's load state. Status numbers toggle the list's visibility and drive the retry
 * view.
 */
package com.zaldavik.drama;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListStateHandler implements Function1 {

    public final int kind;
    public final ListFragment host;

    public ListStateHandler(ListFragment listFragment, int kind) {
        this.kind = kind;
        this.host = listFragment;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0: {
                LoadResult result2 = (LoadResult) result;
                // A null result is ignored and nothing changes.
                if (result2 != null) {
                    if (result2 instanceof WrappedValue) {
                        // An error is shown on the adapter only when items are already listed;
                        // with an empty list the adapter is left as is. The message is null when
                        // the error carries no ErrorInfo2.
                        if (!((Collection) host.getDataState().getItems()).isEmpty()) {
                            WrappedValue wrappedValue = (WrappedValue) result2;
                            ((GridAdapter) host.adapterLazy.getValue()).setLoadState(new ErrorEvent(new RuntimeException(wrappedValue.value == null ? null : ((ErrorInfo2) wrappedValue.value).message)));
                        }
                    } else if (result2 instanceof TaggedValue2) {
                        TaggedValue2 taggedValue = (TaggedValue2) result2;
                        List items = (List) taggedValue.value;
                        if (!((Collection) items).isEmpty()) {
                            // The first non-empty page replaces the list and queues a runnable on
                            // the recycler view, while later pages append. Example: 20 items onto
                            // an empty list are submitted, the next 20 are appended, and an empty
                            // page marks the end of loading.
                            if (((Collection) host.getDataState().getItems()).isEmpty()) {
                                host.getDataState().submitList(items);
                                ((FragmentListBinding) host.getBinding()).recyclerView.post(new DispatchRunnable3(host, 6));
                            } else {
                                host.getDataState().appendItems(items);
                            }
                        } else {
                            host.getDataState().setLoadEnd(true);
                        }
                        ((GridAdapter) host.adapterLazy.getValue()).setLoadState(new NotLoadingState(!taggedValue.flagged));
                    } else {
                        // Any other LoadResult subtype is rejected.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Number p1 = (Integer) result;
                if (p1 != null) {
                    int loadType = p1.intValue();
                    // Status 2 shows the list and every other value hides it; the retry view
                    // receives the same value in both cases.
                    if (loadType == 2) {
                        RecyclerView recyclerView = ((FragmentListBinding) host.getBinding()).recyclerView;
                        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                        ViewUtils3.makeVisible(recyclerView);
                    } else {
                        RecyclerView recyclerView = ((FragmentListBinding) host.getBinding()).recyclerView;
                        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                        ViewUtils3.makeGone(recyclerView);
                    }
                    ((FragmentListBinding) host.getBinding()).retryView.setState(loadType);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
