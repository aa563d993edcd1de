package com.zaldavik.drama;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.ttvideoengine.Resolution;

/**
 * A page of the premium short-play pager: an episode player or a card (ad). The playback calls do
 * nothing on a page that plays nothing.
 */
public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public abstract void bind(DataHolder2 item, Object payload);

    public abstract void destroy();

    public abstract void onVHShow();

    public void onPause() {
    }

    public void startPlay() {
    }

    public void pausePlay() {
    }

    public void stop() {
    }

    public void setCurrentPlayTimeSeconds(int seconds) {
    }

    public void setVideoSpeed(float speed) {
    }

    public void setResolution(Resolution resolution) {
    }

    public void setMuted(boolean muted) {
    }

    public CachedVideoInfo getCurrentItem() {
        return null;
    }
}
