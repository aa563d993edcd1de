// Stand-in for TTVideoEngine's texture renderer log (com.ss.texturerender), which no registry serves:
// writes to the Android log.
package com.ss.texturerender;

import android.util.Log;

public final class TextureRenderLog {
    private TextureRenderLog() {}

    public static void i(int level, String tag, String message) {
        Log.i(tag, message);
    }
}
