// Stand-in for the BytePlus ShortPlay SDK (com.bytedance.sdk.shortplay.internal.detail.PlayPageVH),
// which no registry serves: the holder of one page of the detail pager (an episode or an ad).
package com.bytedance.sdk.shortplay.internal.detail;

import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class PlayPageVH extends RecyclerView.ViewHolder {
    public final FrameLayout page;
    public final TextureView textureView;
    boolean played;

    public PlayPageVH(FrameLayout page, TextureView textureView) {
        super(page);
        this.page = page;
        this.textureView = textureView;
    }

    public boolean hasPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }
}
