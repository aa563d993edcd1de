// Stand-in for TTVideoEngine (com.ss.ttvideoengine, PreRenderController), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.preRender;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.Error;

public class PreRenderController {
    public static void z2zz(PreRenderController c, int code, Error error) {
    }

    public static void z2z5Z(PreRenderController c, TTVideoEngine engine) {
    }

    public static void z2Z5z(PreRenderController c) {
    }
}
