// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXPlayInfoParams), which no registry serves:
// a VOD file to play (app id, file id, player signature).
package com.tencent.rtmp;

public class TXPlayInfoParams {
    private final int appId;
    private final String fileId;
    private final String pSign;

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
    }

    public int getAppId() { return appId; }
    public String getFileId() { return fileId; }
    public String getPSign() { return pSign; }
}
