// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves: a fetched video
// model; this stand-in fetches none, so it holds a bare model.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public class VideoModel implements IVideoModel {
    private final BareVideoModel model;

    public VideoModel(BareVideoModel model) { this.model = model; }

    @Override
    public Resolution[] getSupportResolutions() {
        return model == null ? new Resolution[0] : model.getSupportResolutions();
    }
}
