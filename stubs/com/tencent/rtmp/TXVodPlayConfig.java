// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXVodPlayConfig), which no registry serves:
// player settings; the player stand-in uses the progress interval.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    boolean accurateSeek;
    boolean smoothSwitchBitrate;
    boolean autoRotate;
    boolean renderProcess;
    int connectRetryCount;
    int connectRetryInterval;
    float timeout;
    int progressInterval = 500;
    float maxBufferSize;
    long preferredResolution;
    int mediaType;

    public void setEnableAccurateSeek(boolean enable) { accurateSeek = enable; }
    public void setSmoothSwitchBitrate(boolean enable) { smoothSwitchBitrate = enable; }
    public void setAutoRotate(boolean enable) { autoRotate = enable; }
    public void setEnableRenderProcess(boolean enable) { renderProcess = enable; }
    public void setConnectRetryCount(int count) { connectRetryCount = count; }
    public void setConnectRetryInterval(int seconds) { connectRetryInterval = seconds; }
    public void setTimeout(float seconds) { timeout = seconds; }
    public void setTimeout(int seconds) { timeout = seconds; }
    public void setProgressInterval(int millis) { progressInterval = millis; }
    public void setMaxBufferSize(float sizeMb) { maxBufferSize = sizeMb; }
    public void setMaxBufferSize(int sizeMb) { maxBufferSize = sizeMb; }
    public void setPreferredResolution(long pixels) { preferredResolution = pixels; }
    public void setMediaType(int type) { mediaType = type; }
}
