// Stand-in for TTVideoEngine (com.ss.ttvideoengine.TTVideoEngineImpl), which no registry serves:
// the engine's inner side, here a holder of a TTVideoEngine that the called members act on.
package com.ss.ttvideoengine;

import android.view.Surface;
import android.view.View;

import com.ss.texturerender.VideoSurface;

public class TTVideoEngineImpl {
    public final TTVideoEngine engine;

    public TTVideoEngineImpl(TTVideoEngine engine) {
        this.engine = engine;
    }

    public static void Z55Z5(TTVideoEngineImpl impl, Surface surface) {
        impl.engine.setSurface(surface);
    }

    public static int z2Zz5(TTVideoEngineImpl impl, VideoSurface videoSurface, Surface surface) {
        impl.engine.setSurface(surface);
        return 0;
    }

    public static void zZ5Z2(TTVideoEngineImpl impl, SubDesInfoModelProvider provider) {
        impl.engine.setSubDesInfoModel(provider.getSubDesInfoModel());
    }

    public static void z2z5Z(TTVideoEngineImpl impl, View view, int mode) {
        impl.engine.setDisplayMode(view, mode);
    }

    public static void zZ5Z5(TTVideoEngineImpl impl, int event) {
    }
}
