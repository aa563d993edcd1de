// Stand-in for Tencent LiteAV's view accessor (com.tencent.liteav.videobase.videobase), which no
// registry serves: gives the TextureView inside a TXCloudVideoView.
package com.tencent.liteav.videobase.videobase;

import android.view.TextureView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TXCCloudVideoViewMethodInvoker {
    private TXCCloudVideoViewMethodInvoker() {}

    public static TextureView getTextureViewSetByUser(TXCloudVideoView view) {
        return view == null ? null : view.getVideoView();
    }
}
