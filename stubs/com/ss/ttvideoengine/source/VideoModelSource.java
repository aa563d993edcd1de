// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves: what to play (a
// video id, its model and the wanted resolution).
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.BareVideoModel;

public class VideoModelSource {
    public final String vid;
    public final BareVideoModel videoModel;
    public final Resolution resolution;

    VideoModelSource(Builder b) {
        vid = b.vid;
        videoModel = b.videoModel;
        resolution = b.resolution;
    }

    public static class Builder {
        String vid;
        BareVideoModel videoModel;
        Resolution resolution;

        public Builder setVid(String value) { vid = value; return this; }
        public Builder setVideoModel(BareVideoModel value) { videoModel = value; return this; }
        public Builder setResolution(Resolution value) { resolution = value; return this; }
        public VideoModelSource build() { return new VideoModelSource(this); }
    }
}
