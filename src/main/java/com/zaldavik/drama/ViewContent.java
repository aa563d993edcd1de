package com.zaldavik.drama;

import android.view.View;

/** A card page of the premium short-play pager: a ready view (an ad) placed after an episode. */
public final class ViewContent implements DataHolder2 {
    public final View view;
    public final Object payload;
    public boolean shown;

    public ViewContent(View view, int episodeIndex) {
        this.view = view;
        this.payload = episodeIndex;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
