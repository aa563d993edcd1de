// Stand-in for the BytePlus ShortPlay SDK (com.bytedance.sdk.shortplay.api.ShortPlayFragment), which
// no registry serves: the player page the SDK hands out; ShortPlayDetailFragment does the work.
package com.bytedance.sdk.shortplay.api;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.Resolution;

public abstract class ShortPlayFragment extends Fragment {
    /** What the app gives the page to run on its item (kept). */
    public Object onAction;

    public abstract void startPlay();

    public abstract void pausePlay();

    public abstract void startPlayIndex(int index);

    public abstract void setCurrentPlayTimeSeconds(int seconds);

    public abstract int getCurrentPlayTimeSeconds();

    public abstract void setResolution(Resolution resolution);

    /** Leaves immersive (full-screen) mode. */
    public abstract void requestStopImmersiveMode();
}
