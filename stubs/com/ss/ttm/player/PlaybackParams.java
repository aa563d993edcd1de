// Stand-in for TTVideoEngine ttm player classes (not served): declares just the members the app calls, under the names it calls them.
// The playback parameters handed to TTVideoEngine.setPlaybackParams: the speed is kept for the engine.
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1f;

    public void setSpeed(float a0) { speed = a0; }

    public float getSpeed() { return speed; }

    public void setResolution(java.lang.Object a0) { }
    public void setMuted(boolean a0) { }
    public java.lang.Object getCurrentItem() { return null; }
}
