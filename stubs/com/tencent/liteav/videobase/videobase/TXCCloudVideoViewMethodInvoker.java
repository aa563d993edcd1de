// Stand-in for Tencent LiteAV's TXCCloudVideoViewMethodInvoker (com.tencent.liteav.videobase.videobase),
// which is not served: reaches into a player view for the TextureView it renders to.
package com.tencent.liteav.videobase.videobase;

import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

public class TXCCloudVideoViewMethodInvoker {
    /** The TextureView inside {@code videoView}, or null when it has none. */
    public static TextureView getTextureViewSetByUser(View videoView) {
        if (videoView instanceof TextureView) {
            return (TextureView) videoView;
        }
        if (videoView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) videoView;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextureView found = getTextureViewSetByUser(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
