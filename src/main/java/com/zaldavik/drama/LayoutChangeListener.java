/*
 * Layout-change listener that handles geometry changes of a view for a target object, chosen by
 * type. Type 0 posts a carousel layout-manager task when the size changes. Type 1 forwards all
 * coordinates to a static handler on the banner controls container. Type 2 refreshes a navigation
 * item's badge bounds and may widen or heighten a background view to fit the content plus margins.
 * Other types realign a showing player settings popup after a size change. Only type 0 and the
 * default branch skip work when width and height are unchanged.
 */
package com.zaldavik.drama;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;
import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                // Widths and heights are compared rather than edges, so a move that keeps the same
                // size posts nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Posting defers the work to the view's message queue instead of running it
                    // inside the current layout callback.
                    view.post(new DispatchRunnable6(carouselLayoutManager, 18));
                }
                return;
            case 1:
                MultiBannerControlsContainer.z2zz((MultiBannerControlsContainer) obj, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 2:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) obj;
                View view2 = navigationBarItemView.Z525Z;
                // 0 is View.VISIBLE, so badge bounds are recomputed only while that view is shown.
                if (view2.getVisibility() == 0) {
                    BadgeDrawable badgeDrawable = navigationBarItemView.Z5z;
                    if (badgeDrawable != null) {
                        BadgeUtils.setBadgeDrawableBounds(badgeDrawable, view2, null);
                    }
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) navigationBarItemView.z2Z5Z.getLayoutParams();
                int width = right - left;
                // The required size is the changed view's size plus the margins of z2Z5Z; e.g.
                // width 80 with left and right margins of 8 gives 96.
                int newWidth = layoutParams.rightMargin + layoutParams.leftMargin + width;
                int newHeight = (bottom - top) + layoutParams.topMargin + layoutParams.bottomMargin;
                int layoutMode = navigationBarItemView.z5Z;
                boolean changed = true;
                // Adjusts only when z5Z is 1 and ZZzz2 is -2, and any other combination leaves the
                // layout untouched.
                if (layoutMode == 1 && navigationBarItemView.ZZzz2 == -2) {
                    View view3 = navigationBarItemView.z2z55;
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) view3.getLayoutParams();
                    if (navigationBarItemView.ZZzz2 != -2 || view3.getMeasuredWidth() == newWidth) {
                        changed = false;
                    } else {
                        // Width becomes at least newWidth, otherwise the smaller of z2Z2z and the
                        // item width minus twice zz555; e.g. 96, 120, 200 and 20 give max(96,
                        // min(120, 160)) = 120.
                        layoutParams2.width = Math.max(newWidth, Math.min(navigationBarItemView.z2Z2z, navigationBarItemView.getMeasuredWidth() - (navigationBarItemView.zz555 * 2)));
                    }
                    // Height only grows: it is raised when the view is shorter than required and
                    // never lowered.
                    if (view3.getMeasuredHeight() < newHeight) {
                        layoutParams2.height = newHeight;
                        changed = true;
                    }
                    // setLayoutParams, which requests a new layout, runs only when a dimension
                    // actually changed.
                    if (changed) {
                        view3.setLayoutParams(layoutParams2);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Shared size check for both player branches: an unchanged width and height return
                // early.
                if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
                    return;
                }
                // Type 3 uses PlayerControlView, and every other value reaching the default uses
                // StyledPlayerControlView.
                if (this.type != 3) {
                    StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) obj;
                    int styledTimeoutMs = StyledPlayerControlView.DEFAULT_SHOW_TIMEOUT_MS;
                    styledPlayerControlView.getClass();
                    PopupWindow popupWindow = styledPlayerControlView.ZZz2z;
                    if (popupWindow.isShowing()) {
                        styledPlayerControlView.zz5zz();
                        // The popup is placed relative to the changed view. Its x offset puts its
                        // right edge zz5z5 inside the control's width, and its y offset lifts it
                        // by its own height plus zz5z5. Passing -1 keeps the current popup size.
                        // E.g. a control width of 400, a popup width of 150 and a margin of 10
                        // give an x offset of 240.
                        popupWindow.update(view, (styledPlayerControlView.getWidth() - popupWindow.getWidth()) - styledPlayerControlView.zz5z5, (-popupWindow.getHeight()) - styledPlayerControlView.zz5z5, -1, -1);
                        return;
                    }
                    return;
                }
                PlayerControlView playerControlView = (PlayerControlView) obj;
                int timeoutMs = PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS;
                playerControlView.getClass();
                PopupWindow popupWindow2 = playerControlView.z2z55;
                if (popupWindow2.isShowing()) {
                    playerControlView.ZZZ2Z();
                    // Same placement as the styled branch, with Z2ZZ as the margin.
                    popupWindow2.update(view, (playerControlView.getWidth() - popupWindow2.getWidth()) - playerControlView.Z2ZZ, (-popupWindow2.getHeight()) - playerControlView.Z2ZZ, -1, -1);
                    return;
                }
                return;
        }
    }

    /**
     * type selects the branch, and the target must be of the class that branch casts to, since
     * each cast is unchecked.
     */
    public LayoutChangeListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
