// Stand-in for TTVideoEngine ttm player classes (not served): declares just the members the app calls, under the names it calls them.
// Nothing is played by it.
package com.ss.ttm.player;

public class PlaybackParams {
    public void setSpeed(float a0) { }
    public void setResolution(java.lang.Object a0) { }
    public void setMuted(boolean a0) { }
    public java.lang.Object getCurrentItem() { return null; }
}
