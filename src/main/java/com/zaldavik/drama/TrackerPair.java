package com.zaldavik.drama;

/** The two callbacks of an ad's play result. */
public final class TrackerPair {
    public final PlayTrackCallback positive;
    public final PlayTrackCallback negative;

    public TrackerPair(PlayTrackCallback positive, PlayTrackCallback negative) {
        this.positive = positive;
        this.negative = negative;
    }
}
