/*
 * Adjusts a Material SearchView to window insets, with one callback per listener interface. The
 * relative-padding callback pads the toolbar sideways by the insets on top of its base padding,
 * swapping start and end for right-to-left layouts. The plain callback sizes the status bar spacer
 * to the top system window inset. Both return the insets unchanged, so nothing is consumed.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        View view2 = this.searchView.getToolbar();
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view2);
        // Turns relative padding into physical sides. In RTL, start 16 and end 8 give left 8 and
        // right 16.
        int i = isLayoutRtl ? relativePadding.end : relativePadding.start;
        int i2 = isLayoutRtl ? relativePadding.start : relativePadding.end;
        Insets insets = windowInsetsCompat.getInsets(647);
        // The inset is added to the base padding rather than replacing it, so a left inset of 24
        // over a base of 8 gives 32. Top and bottom keep their base values.
        view2.setPadding(insets.left + i, relativePadding.top, i2 + insets.right, relativePadding.bottom);
        return windowInsetsCompat;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        View statusBarSpacer = this.searchView.findViewById(com.google.android.material.R.id.open_search_view_status_bar_spacer);
        // Changing the existing LayoutParams in place only takes effect after requestLayout.
        statusBarSpacer.getLayoutParams().height = systemWindowInsetTop;
        statusBarSpacer.requestLayout();
        // With a zero top inset the spacer is GONE, so it takes no space at all.
        statusBarSpacer.setVisibility(systemWindowInsetTop > 0 ? View.VISIBLE : View.GONE);
        return windowInsetsCompat;
    }

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }
}
