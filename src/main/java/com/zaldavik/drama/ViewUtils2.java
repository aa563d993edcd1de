/*
 * Screen-geometry helpers for views and concatenated adapters. getVisibleFraction estimates how
 * much of a view's area is on screen. It does this by intersecting the view's screen rect from
 * getScreenRect with the rect of each clipping ancestor and then with the window frame.
 * getAdapterOffset finds where one adapter's items start inside a ConcatAdapter.
 */
package com.zaldavik.drama;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.ranges.RangesKt;

public abstract class ViewUtils2 {

    public static float getVisibleFraction(View view) {

        byte[] empty = new byte[0];
        byte[] key = ByteKeys.key;
        StringDecoder.xorDecode(empty, ByteKeys.key);
        // A view that is not VISIBLE, is detached from a window, or has zero size counts as 0. The
        // size check also keeps the division below from using a zero area.
        if (view.getVisibility() != View.VISIBLE || view.getWindowToken() == null) {
            return 0.0F;
        } else if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return 0.0F;
        } else {

            float totalArea = (float) (view.getWidth() * view.getHeight());
            Rect visibleRect = getScreenRect(view);
            ViewParent parent = view.getParent();
            View ancestor;
            if (parent instanceof View) {
                ancestor = (View) parent;
            } else {
                ancestor = null;
            }

            // Clip the view's screen rect by every clipping ancestor.
            while (ancestor != null) {
                // Ancestors with clipChildren off are skipped. An ancestor rect that does not
                // overlap means nothing shows, so the walk returns 0 early.
                if (ancestor instanceof ViewGroup && ((ViewGroup) ancestor).getClipChildren()) {
                    Rect ancestorRect = getScreenRect(ancestor);
                    if (!visibleRect.intersect(ancestorRect)) {
                        return 0.0F;
                    }
                }

                parent = ancestor.getParent();
                if (parent instanceof View) {
                    ancestor = (View) parent;
                } else {
                    ancestor = null;
                }
            }

            // Finally the rect is clipped to the root view's visible display frame.
            Rect displayFrame = new Rect();
            view.getRootView().getWindowVisibleDisplayFrame(displayFrame);
            if (!visibleRect.intersect(displayFrame)) {
                return 0.0F;
            } else {
                // Example: a 100x200 view with 100x50 left after clipping gives 5000 / 20000 =
                // 0.25; coerceIn keeps the result within 0 to 1.
                int visibleArea = visibleRect.width() * visibleRect.height();
                float ratio = (float) visibleArea;
                float result = ratio / totalArea;
                return RangesKt.coerceIn(result, 0.0F, 1.0F);
            }
        }
    }

    public static int getAdapterOffset(ConcatAdapter concatAdapter, ItemAdapter itemAdapter) {

        byte[] empty = new byte[0];
        byte[] key = ByteKeys.key;
        byte[] key2 = ByteKeys.key;
        StringDecoder.xorDecode(empty, key2);
        StringDecoder.xorDecode(new byte[0], key2);

        List adapters = concatAdapter.getAdapters();
        StringDecoder.xorDecode(new byte[0], key2);
        int offset = 0;

        // Offsets accumulate the item counts of earlier adapters: with counts 3 and 5 ahead of it,
        // the target starts at 8. Matching is by identity, and -1 means the adapter is not
        // present.
        for (RecyclerView.Adapter adapter : (List<RecyclerView.Adapter>) adapters) {
            if (adapter == itemAdapter) {
                return offset;
            }
            offset += adapter.getItemCount();
        }

        return -1;
    }

    /**
     * Rect in screen coordinates, built from getLocationOnScreen plus the view's current width and
     * height.
     */
    public static Rect getScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = view.getWidth() + left;
        int topAgain = location[1];
        int bottom = view.getHeight() + topAgain;
        return new Rect(left, top, right, bottom);
    }
}
