package com.zaldavik.drama;

import com.ss.ttvideoengine.model.BareVideoModel;

/** An episode's video model for TTVideoEngine, built from its play infos, with the video's duration. */
public final class VideoInfo2 {
    public final BareVideoModel model;
    /** The same model, under the name CachedVideoInfo reads it by. */
    public final BareVideoModel bareVideoModel;
    public final long duration;

    public VideoInfo2(BareVideoModel model, long duration) {
        this.model = model;
        this.bareVideoModel = model;
        this.duration = duration;
    }
}
