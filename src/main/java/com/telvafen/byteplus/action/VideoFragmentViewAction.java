package com.telvafen.byteplus.action;

import android.view.TextureView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** View look-ups into a short-play detail page: its pager, the pages' holders and the playing video. */
public interface VideoFragmentViewAction {
    <T extends View> T findViewAtPosition(int viewId, int position);

    <T extends View> T findViewAtPosition(int viewId);

    TextureView findCurrentVideoTextureView();

    RecyclerView findInnerRecyclerView();

    RecyclerView.ViewHolder findViewHolderInRecyclerView(int position);

    ViewPager2 findViewPager2();

    int getCurrentItem();

    boolean hasPlayed();
}
