/*
 * Drives a collapsing header from AppBarLayout scroll offsets. Each offset change is turned into a
 * fraction, and that fraction sets the close button's fade, the tab layout's gravity and padding,
 * the header bar's alpha and clickability, and the footer bar's top padding. It also emits a
 * visibility event when the bar enters or leaves offset 0, and submits a scroll direction to the
 * view model. currentOffset holds the previous offset between calls, so every step compares
 * against the last callback.
 */
package com.zaldavik.drama;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class CollapsingHeaderListener implements AppBarLayout.OnOffsetChangedListener {
    public final ScreenViewModel viewModel;
    public final ScreenBinding binding;
    public final FragmentLazyInvoker onExpanded;
    public final FragmentLazyInvoker onCollapsed;
    /**
     * Read once when the listener is built, this is the largest top padding the footer bar can
     * get.
     */
    public final int maxPaddingPx = DimensionUtils.getStatusBarHeight();
    /**
     * Starts at 0, so a first callback at offset 0 counts as "unchanged" and skips the visual
     * updates.
     */
    public int currentOffset;

    public CollapsingHeaderListener(ScreenViewModel viewModel, ScreenBinding binding, FragmentLazyInvoker onExpanded, FragmentLazyInvoker onCollapsed) {
        super();
        this.viewModel = viewModel;
        this.binding = binding;
        this.onExpanded = onExpanded;
        this.onCollapsed = onCollapsed;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // A zero scroll range would divide by zero below. Returning here also leaves currentOffset
        // unchanged.
        if (range == 0) return;
        if (currentOffset != verticalOffset) {
            viewModel.getCommands().offer(Unit.INSTANCE);
            // Offsets run from 0 down to -range, so this goes from 0 at offset 0 to 1 at offset
            // -range. For example, range 400 and offset -380 give 0.95.
            float expandedFraction = Math.abs(verticalOffset) / (float) range;
            // Close button
            float closeImageThreshold = 0.9f;
            boolean closeImageExpanded = (expandedFraction >= closeImageThreshold);
            binding.closeImage.setVisibility(closeImageExpanded ? View.VISIBLE : View.GONE);
            // This maps 0.9–1.0 onto alpha 0–1. At 0.95 the alpha is (0.95-0.9)/0.1 = 0.5.
            binding.closeImage.setAlpha(closeImageExpanded ? (expandedFraction - closeImageThreshold) / 0.1f : 0f);
            // Tab layout
            boolean isTabExpanded = (expandedFraction >= 1.0f);
            int newTabGravity = (isTabExpanded) ? TabLayout.GRAVITY_START : TabLayout.GRAVITY_CENTER;
            int newTabPaddingRight = (isTabExpanded) ? DimensionUtils.dpToPx(48) : 0;
            if (binding.tabs.getTabGravity() != newTabGravity) {
                binding.tabs.setTabGravity(newTabGravity);
            }
            if (binding.tabs.getPaddingRight() != newTabPaddingRight) {
                binding.tabs.setPadding(
                        binding.tabs.getPaddingLeft(),
                        binding.tabs.getPaddingTop(),
                        newTabPaddingRight,
                        binding.tabs.getPaddingBottom()
                );
            }
            float headerThreshold = 0.9f;
            // At 0 the alpha is 1, at 0.45 it is 0.5, and from 0.9 on it is 0.
            float headerExpandedFraction = (expandedFraction > headerThreshold)
                    ? 0.0f
                    : (headerThreshold - expandedFraction) / headerThreshold;
            binding.headerBar.setAlpha(headerExpandedFraction);
            binding.headerBar.setClickable(expandedFraction <= 0.8f);
            // Footer bar padding
            float footerStartTransitionThreshold = 0.8f;
            // This ramps between 0.8 and 1.0. At 0.95 the clamped ratio is 0.75, so the padding is
            // three quarters of the status bar height.
            int footerVerticalPadding = (int) (maxPaddingPx * RangesKt.coerceIn((expandedFraction - footerStartTransitionThreshold) / 0.2f, 0f, 1f));
            if (binding.footerBar.getPaddingTop() != footerVerticalPadding) {
                binding.footerBar.setPadding(
                        binding.footerBar.getPaddingLeft(),
                        footerVerticalPadding,
                        binding.footerBar.getPaddingRight(),
                        binding.footerBar.getPaddingBottom()
                );
            }
            boolean isFullyExtended = (verticalOffset == 0);
            boolean wasFullyExtended = (currentOffset == 0);
            // The event is emitted only on a transition into or out of offset 0, not on every
            // scroll step.
            if (isFullyExtended != wasFullyExtended) {
                if (isFullyExtended) {
                    this.viewModel.launchInScope(new VisibilityEmitter(viewModel, true));
                } else if (!isFullyExtended) {
                    this.viewModel.launchInScope(new VisibilityEmitter(viewModel, false));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            onExpanded.invoke();
        }
        // Unlike onExpanded, this runs on every callback with a nonzero range, even when the
        // offset has not changed.
        this.onCollapsed.invoke();
        int offsetChange = verticalOffset - currentOffset;
        // A positive change means the offset moved toward 0 and is reported as DOWN. A negative
        // change is reported as UP.
        if (Math.abs(offsetChange) >= 1) {
            if (offsetChange > 0) {
                Logger2.logger.log(StringCipher.decrypt(new byte[]{}, CipherKeys.KEY));
                viewModel.submitLoad(ScrollDirection.DOWN);
            } else if (offsetChange < 0) {
                Logger2.logger.log(StringCipher.decrypt(new byte[]{}, CipherKeys.KEY));
                viewModel.submitLoad(ScrollDirection.UP);
            } else {
                viewModel.submitLoad(ScrollDirection.IDLE);
            }
        }
        // Must stay last, because every comparison above relies on the previous offset.
        currentOffset = verticalOffset;
    }
}
