// Stand-in for Tencent LiteAV (com.tencent.rtmp.downloader.ITXVodFilePreloadListener), which no registry serves.
package com.tencent.rtmp.downloader;

import android.os.Bundle;

public abstract class ITXVodFilePreloadListener {
    public void onStart(int taskID, String fileId, String url, Bundle bundle) {}

    public void onComplete(int taskID, String url) {}

    public void onError(int taskID, String url, int code, String msg) {}
}
