/*
 * Detects list items that have just become fully visible on screen and reports each one to a
 * listener with its adapter position and view. The constructor registers a ScrollIdleListener
 * holding this tracker on the RecyclerView. reportVisibleItems then gets the visible position
 * range from the layout manager, checks each item's on-screen rectangle and remembers the fully
 * visible positions. An item is reported again only after it has dropped out of that remembered
 * set in a later pass. Only LinearLayoutManager and StaggeredGridLayoutManager yield a range; with
 * other managers nothing is reported.
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class VisibleItemTracker {
    /**
     * Called as (position, view) for each newly fully visible item.
     */
    public final Function2 listener;
    public final RecyclerView recyclerView;
    /**
     * Added to the RecyclerView in the constructor and not removed anywhere in this class.
     */
    public final ScrollIdleListener scrollListener;
    /**
     * Positions found fully visible in the last completed pass; its whole contents are replaced at
     * the end of each pass.
     */
    public final LinkedHashSet visibleItems;

    public VisibleItemTracker(RecyclerView recyclerView, Function2 switchingFunction2) {
        byte[] bArr = new byte[0];
        byte[] bArr2 = ByteKeys.key;
        StringDecoder.xorDecode(bArr, bArr2);
        StringDecoder.xorDecode(new byte[0], bArr2);
        this.recyclerView = recyclerView;
        this.listener = switchingFunction2;
        this.visibleItems = new LinkedHashSet();
        ScrollIdleListener scrollIdleListener = new ScrollIdleListener(this);
        this.scrollListener = scrollIdleListener;
        recyclerView.addOnScrollListener(scrollIdleListener);
    }

    // Reports items that newly became fully visible since the last call
    public final void reportVisibleItems() {
        Integer maxOrNull;
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // No layout manager, or a list with no visible area on screen, ends the pass without
        // touching visibleItems.
        if (layoutManager != null && recyclerView.getGlobalVisibleRect(new Rect())) {
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
                int[] iArr = new int[staggeredManager.getSpanCount()];
                staggeredManager.findFirstVisibleItemPositions(iArr);
                // For staggered grids the first position is the smallest across spans: spans
                // reporting [2, 5] give 2, but any span reporting -1 makes it -1 and the pass is
                // skipped.
                maxOrNull = ArraysKt.minOrNull(iArr);
                if (maxOrNull == null) {
                    maxOrNull = -1;
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                maxOrNull = Integer.valueOf(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
            } else {
                maxOrNull = -1;
            }
            int intValue = maxOrNull.intValue();
            Integer maxOrNull2;
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredManager2 = (StaggeredGridLayoutManager) layoutManager;
                int[] iArr2 = new int[staggeredManager2.getSpanCount()];
                staggeredManager2.findLastVisibleItemPositions(iArr2);
                // The last position is the largest across spans, so [9, 7] gives 9; a -1 from a
                // span matters only if every span reports it.
                maxOrNull2 = ArraysKt.maxOrNull(iArr2);
                if (maxOrNull2 == null) {
                    maxOrNull2 = -1;
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                maxOrNull2 = Integer.valueOf(((LinearLayoutManager) layoutManager).findLastVisibleItemPosition());
            } else {
                maxOrNull2 = -1;
            }

            int intValue2 = maxOrNull2.intValue();
            Pair pair = null;
            // If either end is -1, pair stays null, so the stored set keeps its old contents and
            // nothing is reported.
            if (!(intValue == -1 || intValue2 == -1)) {
                pair = TuplesKt.to(Integer.valueOf(intValue), Integer.valueOf(intValue2));
            }
            if (pair != null) {
                int intValue3 = ((Number) pair.getFirst()).intValue();
                int intValue4 = ((Number) pair.getSecond()).intValue();
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                IntRange intRange = new IntRange(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
                Iterator it = intRange.iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    LinkedHashSet linkedHashSet2 = this.visibleItems;
                    if (hasNext) {
                        int intValue5 = ((IntIterator) it).nextInt();
                        View findViewByPosition = layoutManager.findViewByPosition(intValue5);
                        if (findViewByPosition != null) {
                            Rect rect = new Rect();
                            // Fully visible means the clipped on-screen rectangle is at least as
                            // tall and as wide as the measured view; a partly clipped item is
                            // neither reported nor remembered.
                            if (findViewByPosition.getGlobalVisibleRect(rect) && rect.height() >= findViewByPosition.getMeasuredHeight() && rect.width() >= findViewByPosition.getMeasuredWidth()) {
                                linkedHashSet.add(Integer.valueOf(intValue5));
                                if (!linkedHashSet2.contains(Integer.valueOf(intValue5))) {
                                    this.listener.invoke(Integer.valueOf(intValue5), findViewByPosition);
                                }
                            }
                        }
                    } else {
                        // Swapping in the new set after the loop forgets any item that left view,
                        // so it is reported again when it returns. Example: with {3,4,5} stored
                        // and a range of 4..7 where 7 is half clipped, only 6 is reported and the
                        // set becomes {4,5,6}.
                        linkedHashSet2.clear();
                        linkedHashSet2.addAll(linkedHashSet);
                        return;
                    }
                }
            }
        }
    }
}
