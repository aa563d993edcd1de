/*
 * Static helpers for two newer Android APIs: a 1x1 ImageReader and turning on TLS session tickets
 * for a socket.
 */
package com.zaldavik.drama;

import android.media.ImageReader;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class DeviceCompatUtils {
    public static ImageReader newImageReader(int i) {
        // The five-argument newInstance takes width, height, format, maxImages and usage, so i is
        // the maximum image count.
        return ImageReader.newInstance(1, 1, 35, i, 304L);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
