/*
 * Finds the items of one adapter inside a ConcatAdapter that are completely visible in a
 * RecyclerView. Depending on the paging level from config, it either hands them to a ResultSink or
 * clears the tracking state. While a layout pass is running, it posts itself to run later instead,
 * and it handles only a LinearLayoutManager. Positions from the layout manager are global, so they
 * are shifted by the adapter's offset to local indexes. The indexes are then filtered, checked for
 * a fully visible child view and wrapped as IndexedEntry.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public abstract class ViewportTracker {
    public static final void reportVisibleItems(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
            ConcatAdapter concatAdapter, ItemAdapter itemAdapter,
            ResultSink vm, PageCacheStore engine, ItemAdapter itemAdapter2) {
        StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
        StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
        StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
        StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
        StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
        StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
        StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
        // During a layout pass, all seven arguments are handed to a posted runnable, and nothing
        // is reported or reset on this call.
        if (recyclerView.isComputingLayout()) {
            // retry once the current layout pass is done
            recyclerView.post(new com.facebook.z2Zz5(recyclerView, layoutManager, concatAdapter, itemAdapter,
                    vm, engine, itemAdapter2, 1));
            return;
        }
        // Any other layout manager, or null, ends the call without reporting or resetting.
        LinearLayoutManager LinearLayout = layoutManager instanceof LinearLayoutManager
                ? (LinearLayoutManager) layoutManager : null;
        if (LinearLayout == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
        StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
        StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
        // The offset is clamped at 0, so a negative result such as -1 counts as offset 0.
        int xAdapterOffset = Math.max(ViewUtils2.getAdapterOffset(concatAdapter, itemAdapter), 0);
        // Both positions are global within the ConcatAdapter. A value of -1 from either means no
        // completely visible item, which gives an empty list.
        int firstItem = LinearLayout.findFirstCompletelyVisibleItemPosition();
        int lastItem = LinearLayout.findLastCompletelyVisibleItemPosition();
        int i_x;
        List numbers;
        if (firstItem != -1 && lastItem != -1) {
            // Example: offset 3, first 2 and last 6 give the inclusive local range -1..3; the -1
            // is dropped below.
            numbers = CollectionsKt.toList(new IntRange(firstItem - xAdapterOffset,
                    lastItem - xAdapterOffset));
        } else {
            numbers = CollectionsKt.emptyList();
        }
        // The offset is computed again here and used to turn local indexes back into global
        // positions.
        i_x = Math.max(ViewUtils2.getAdapterOffset(concatAdapter, itemAdapter), 0);
        Iterable<Integer> numbers2 = numbers;
        Collection indexEntries = new ArrayList();
        for (int i : numbers2) {
            // Negative indexes belong to items in front of this adapter and are skipped.
            if (i >= 0) {
                indexEntries.add(i);
            }
        }

        Iterable<Integer> collection = (Iterable<Integer>) indexEntries;
        Collection result = new ArrayList();
        Iterator iter2 = collection.iterator();
        while (iter2.hasNext()) {
            int index = ((Number) iter2.next()).intValue();
            // Example: offset 3 and index 2 look up global position 5. A missing holder, or one of
            // another type, yields no entry.
            RecyclerView.ViewHolder foundHolder = recyclerView.findViewHolderForAdapterPosition(i_x + index);
            RecyclerView.ViewHolder viewHolder;
            if (foundHolder instanceof ItemAdapter.ItemViewHolder) {
                viewHolder = (ItemAdapter.ItemViewHolder) foundHolder;
            } else {
                viewHolder = null;
            }
            Object entryItem = null;
            if (viewHolder != null) {
                View itemView = viewHolder.itemView;
                View view = null;
                if (itemView != null) {
                    // Visibility is measured on the child view with id essayordi, not on the whole
                    // item view.
                    View view2 = itemView.findViewById(R.id.essayordi);
                    // only fully visible items count
                    if (view2 != null
                            && ViewUtils2.getVisibleFraction(view2) >= 1.0f) {
                        view = view2;
                    }
                    if (view != null) {
                        // The item is read from itemAdapter by local index, and a null item is
                        // skipped through continue.
                        DramaSummary seriesItem = (DramaSummary) (itemAdapter.getItem(index));
                        if (seriesItem == null) {
                            continue;
                        }
                        // Each entry keeps the local index, the offset and the item.
                        entryItem = new IndexedEntry(index, i_x, seriesItem);
                    }
                }

            }
            if (entryItem != null) {
                result.add(entryItem);
            }
        }

        // decision stays 0 unless the config level's ordinal is 1 or 3.
        int decision = 0;

        PagingSettings.INSTANCE.getClass();
        // Example: ordinal 1 or 3 sends the collected entries to updateItems, while ordinals 0, 2
        // and any other value take the reset branch.
        switch (PagingSettings.levelFromConfig().ordinal()) {
            case 1:
            case 3:
                decision = 1;
                break;
        }

        switch (decision) {
            case 1:
                // The list may be empty and is still passed on.
                vm.updateItems(engine, (List<IndexedEntry>) result);
                break;
            case 0:
                // This branch ignores the collected entries. It sets a thread-local value on the
                // logger from a StringDecoder result, removes the current fragment from
                // itemAdapter2's tracker and resets the sink.
                Logger2.logger.setThreadLocalForAll(StringDecoder.decode(new byte[]{}, DecoderKey.BYTES));
                StringDecoder.decode(new byte[]{}, DecoderKey.BYTES);
                itemAdapter2.tracker.removeCurrentFragment();
                vm.reset();
                break;
            default:
                // decision is only ever 0 or 1, so this branch is not reached.
                throw new NoWhenBranchMatchedException();
        }
    }
}
