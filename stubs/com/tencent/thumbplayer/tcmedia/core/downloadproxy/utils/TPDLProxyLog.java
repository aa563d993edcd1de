// Stand-in for Tencent ThumbPlayer's download-proxy log (com.tencent.thumbplayer), which no registry
// serves: writes to the Android log.
package com.tencent.thumbplayer.tcmedia.core.downloadproxy.utils;

import android.util.Log;

public final class TPDLProxyLog {
    private TPDLProxyLog() {}

    public static void e(String tag, int line, String name, String message) {
        Log.e(tag, name + ":" + line + " " + message);
    }
}
