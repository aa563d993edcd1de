// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXLiveBaseListener), which no registry serves.
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {}

    public void onUpdateNetworkTime(int errCode, String errMsg) {}

    public void onLog(int level, String module, String log) {}
}
