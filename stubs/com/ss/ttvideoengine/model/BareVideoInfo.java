// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves: one rendition of a
// video (its URLs, resolution and stream facts).
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

public class BareVideoInfo {
    public final String spadea;
    public final long duration;
    public final int mediaType;
    public final List<String> urls;
    public final String fileHash;
    public final long bitrate;
    public final Resolution resolution;
    public final int vWidth;
    public final int vHeight;
    public final String format;
    public final String codecType;

    BareVideoInfo(Builder b) {
        spadea = b.spadea;
        duration = b.duration;
        mediaType = b.mediaType;
        urls = b.urls;
        fileHash = b.fileHash;
        bitrate = b.bitrate;
        resolution = b.resolution;
        vWidth = b.vWidth;
        vHeight = b.vHeight;
        format = b.format;
        codecType = b.codecType;
    }

    public static class Builder {
        String spadea;
        long duration;
        int mediaType;
        List<String> urls = new ArrayList<>();
        String fileHash;
        long bitrate;
        Resolution resolution;
        int vWidth;
        int vHeight;
        String format;
        String codecType;

        public Builder spadea(String value) { spadea = value; return this; }
        public Builder duration(long value) { duration = value; return this; }
        public Builder mediaType(int value) { mediaType = value; return this; }
        public Builder urls(List<String> value) { urls = value; return this; }
        public Builder fileHash(String value) { fileHash = value; return this; }
        public Builder bitrate(long value) { bitrate = value; return this; }
        public Builder resolution(Resolution value) { resolution = value; return this; }
        public Builder vWidth(int value) { vWidth = value; return this; }
        public Builder vHeight(int value) { vHeight = value; return this; }
        public Builder format(String value) { format = value; return this; }
        public Builder codecType(String value) { codecType = value; return this; }
        public BareVideoInfo build() { return new BareVideoInfo(this); }
    }
}
