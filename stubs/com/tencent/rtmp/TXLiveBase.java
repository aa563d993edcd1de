// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXLiveBase), which no registry serves.
// No licence server answers here: every licence load is refused (result -1), and network time
// cannot be fetched (errCode -1); both are reported to the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TXLiveBase {
    private static final TXLiveBase instance = new TXLiveBase();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static TXLiveBaseListener listener;
    private static int logLevel;

    private TXLiveBase() {}

    public static TXLiveBase getInstance() { return instance; }

    public static void setListener(TXLiveBaseListener baseListener) { listener = baseListener; }

    public static void setLogLevel(int level) { logLevel = level; }

    public static int updateNetworkTime() {
        TXLiveBaseListener current = listener;
        if (current != null) main.post(() -> current.onUpdateNetworkTime(-1, "network time unavailable"));
        return 0;
    }

    public void setLicence(Context context, String url, String key) {
        TXLiveBaseListener current = listener;
        if (current != null) main.post(() -> current.onLicenceLoaded(-1, "licence refused"));
    }
}
