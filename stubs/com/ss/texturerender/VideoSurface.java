// Stand-in for TTVideoEngine's texture renderer surface (com.ss.texturerender.VideoSurface), which no
// registry serves: a Surface over a SurfaceTexture that tells its listener when a surface is set.
package com.ss.texturerender;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class VideoSurface extends Surface {
    public interface OnSetSurfaceListener {
        int onSetSurface(VideoSurface videoSurface, Surface surface);
    }

    private OnSetSurfaceListener listener;

    public VideoSurface(SurfaceTexture texture) {
        super(texture);
    }

    public void setOnSetSurfaceListener(OnSetSurfaceListener listener) {
        this.listener = listener;
    }

    public int setSurface(Surface surface) {
        return listener == null ? -1 : listener.onSetSurface(this, surface);
    }
}
