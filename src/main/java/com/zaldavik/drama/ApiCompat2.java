/*
 * Static wrappers that each apply one platform setting to an object the caller supplies: audio
 * attribute and audio track builder options, a navigation bar contrast flag, an intent identifier
 * and a null render process client. None of them returns a value.
 */
package com.zaldavik.drama;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.view.Window;

public abstract class ApiCompat2 {
    public static void clearRenderProcessClient(com.opera.ads.k.h.b webView) {
        webView.setWebViewRenderProcessClient(null);
    }

    public static void checkVendor(MediaCodecInfo mediaCodecInfo) {
        mediaCodecInfo.isVendor();
    }

    public static void disableOffloadedPlayback(AudioTrack.Builder builder) {
        builder.setOffloadedPlayback(false);
    }

    public static void muteHapticChannels(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }

    public static void allowCapturePolicy(AudioAttributes.Builder builder) {
        // 1 is AudioAttributes.ALLOW_CAPTURE_BY_ALL, so other apps may capture audio played with
        // these attributes.
        builder.setAllowedCapturePolicy(1);
    }

    public static void setIntentIdentifier(Intent intent, String str) {
        intent.setIdentifier(str);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
