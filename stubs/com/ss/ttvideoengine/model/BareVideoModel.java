// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves: a video and its
// renditions, built by the app from its own play info.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

public class BareVideoModel implements IVideoModel {
    public final String vid;
    public final long duration;
    public final List<BareVideoInfo> videoInfos;
    public final boolean adaptive;

    BareVideoModel(Builder b) {
        vid = b.vid;
        duration = b.duration;
        videoInfos = b.videoInfos;
        adaptive = b.adaptive;
    }

    @Override
    public Resolution[] getSupportResolutions() {
        List<Resolution> found = new ArrayList<>();
        for (BareVideoInfo info : videoInfos) {
            if (info.resolution != null && !found.contains(info.resolution)) found.add(info.resolution);
        }
        return found.toArray(new Resolution[0]);
    }

    /** The rendition of the given resolution, else the first one; null when there is none. */
    public BareVideoInfo videoInfoFor(Resolution resolution) {
        for (BareVideoInfo info : videoInfos) {
            if (info.resolution == resolution) return info;
        }
        return videoInfos.isEmpty() ? null : videoInfos.get(0);
    }

    public static class Builder {
        String vid;
        long duration;
        List<BareVideoInfo> videoInfos = new ArrayList<>();
        boolean adaptive;

        public Builder vid(String value) { vid = value; return this; }
        public Builder duration(long value) { duration = value; return this; }
        public Builder setVideoInfos(List<BareVideoInfo> value) { videoInfos = value; return this; }
        public Builder adaptive(boolean value) { adaptive = value; return this; }
        public BareVideoModel build() { return new BareVideoModel(this); }
    }
}
