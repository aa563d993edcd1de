// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves: the renditions a
// video can be played in, from lowest to highest; toString(VideoRef.TYPE_VIDEO) is the definition name.
package com.ss.ttvideoengine;

public enum Resolution {
    Standard(0, "360p"),
    High(1, "480p"),
    SuperHigh(2, "720p"),
    ExtremelyHigh(3, "1080p"),
    FourK(4, "4k");

    private final int index;
    private final String definition;

    Resolution(int index, String definition) {
        this.index = index;
        this.definition = definition;
    }

    public int getIndex() {
        return index;
    }

    public String toString(int mediaType) {
        return definition;
    }

    public static Resolution[] getAllResolutions() {
        return values();
    }
}
