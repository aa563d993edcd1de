/*
 * Abstract player-screen fragment: subclasses implement starting playback at a position or
 * resuming, pausing, seeking in whole seconds, changing resolution, filling a bottom view with
 * data and leaving immersive mode.
 */
package com.zaldavik.drama;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.Resolution;

public abstract class BasePlayerFragment extends Fragment {
    public abstract void startPlayIndex(int position);

    public abstract void setResolution(Resolution r);

    public abstract void pausePlay();

    public abstract void setCurrentPlayTimeSeconds(int seconds);

    public abstract void startPlay();

    public abstract void setBottomExtraViewContent(View view, BottomExtraContent data);

    public abstract void requestStopImmersiveMode();
}
