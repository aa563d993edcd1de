/*
 * Runs one of two background jobs chosen by the constructor. The first sends an HTTP GET with
 * headers and a timeout, then reports the status and body to VolcBaseLogBridge.callback1 under a
 * callback id. The second passes a bitmap, a size, a callback id and an ImageView to an external
 * image routine. The fields hold different types depending on kind, and run casts them back.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytertc.volcbaselog.VolcBaseLogBridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UrlFetchRunnable implements Runnable {
    /**
     * 0 means HTTP fetch, 1 means bitmap job; run treats every value other than 0 as a bitmap job.
     */
    public final int kind;
    public final Object source;
    /**
     * In the fetch it is the timeout in milliseconds and is used for both connect and read; in the
     * bitmap job it is passed on as-is.
     */
    public final int sizeOrTimeout;
    public final int callbackId;
    public final Object target;

    public UrlFetchRunnable(Bitmap bitmap, int sizeOrTimeout, int callbackId, ImageView imageView) {
        this.kind = 1;
        this.source = bitmap;
        this.sizeOrTimeout = sizeOrTimeout;
        this.callbackId = callbackId;
        this.target = imageView;
    }

    /**
     * target holds the request headers here, and the ImageView in the other constructor.
     */
    public UrlFetchRunnable(String url, int timeout, int callbackId, Map headers) {
        this.kind = 0;
        this.source = url;
        this.sizeOrTimeout = timeout;
        this.target = headers;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        Object target = this.target;
        int callbackId = this.callbackId;
        int sizeOrTimeout = this.sizeOrTimeout;
        Object source = this.source;
        switch (this.kind) {
            case 0:
                String url = (String) source;
                Map headers = (Map) target;
                HashMap bridgeMap = VolcBaseLogBridge.z2zz;
                int responseCode = -1;

                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(sizeOrTimeout);
                    connection.setReadTimeout(sizeOrTimeout);
                    // Each header key and value must be a String, or the cast throws
                    // ClassCastException, which the IOException handler does not catch.
                    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                        connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    responseCode = connection.getResponseCode();
                    // A body is read and reported only for status 200; every other status is
                    // reported by the finally block.
                    if (responseCode == 200) {
                        StringWriter writer = new StringWriter();
                        InputStream inputStream = connection.getInputStream();
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            // Reads in 4096-byte chunks and turns each chunk into a string on its
                            // own, in the platform's default charset.
                            writer.write(new String(buffer, 0, read));
                        }
                        VolcBaseLogBridge.callback1(callbackId, responseCode, writer.toString());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    e.toString();
                } finally {
                    if (connection != null) {
                        // Disconnects on every path, including failure, before the null report.
                        connection.disconnect();
                    }

                    // Any non-200 outcome reports a null body
                    if (responseCode != 200) {
                        VolcBaseLogBridge.callback1(callbackId, responseCode, null);
                    }
                }

                return;
            default:
                // Bitmap mode forwards all four values without changing them.
                com.mbridge.msdk.config.dynamic.utils.image.b.zZ5Z2((Bitmap) source, sizeOrTimeout, callbackId, (ImageView) target);
        }
    }
}
