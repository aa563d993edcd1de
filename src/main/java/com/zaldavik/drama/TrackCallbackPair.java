package com.zaldavik.drama;

/** The two callbacks of an ad's tracking result. */
public final class TrackCallbackPair {
    public final TrackResultCallback positive;
    public final TrackResultCallback negative;

    public TrackCallbackPair(TrackResultCallback positive, TrackResultCallback negative) {
        this.positive = positive;
        this.negative = negative;
    }
}
