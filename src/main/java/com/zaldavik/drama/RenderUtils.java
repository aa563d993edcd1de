/*
 * Gathers one-line static wrappers around Android's hardware rendering APIs, so that an
 * ImageReader backed by GPU buffers, a HardwareRenderer and a RenderNode can be created, and a
 * frame drawn from a bitmap can be submitted. The framework calls used here need API level 29 or
 * later.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.PixelFormat;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.webkit.WebView;

public abstract class RenderUtils {

    public static ImageReader createImageReader(int width, int height) {
        // A maxImages of 1 lets only one frame be held at a time, so a second image cannot be
        // acquired until the first is closed.
        return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }

    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static HardwareRenderer.FrameRenderRequest setWaitForPresent(HardwareRenderer.FrameRenderRequest request) {
        // With waitForPresent set, syncAndDraw blocks until the frame has been presented.
        return request.setWaitForPresent(true);
    }

    public static RenderNode createBlurRenderNode() {
        return new RenderNode("BlurEffect");
    }

    public static void setNodePosition(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    public static void drawBitmapOnCanvas(RecordingCanvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }

    public static Bitmap wrapHardwareBuffer(HardwareBuffer hardwareBuffer) {
        // A null color space makes the bitmap use sRGB.
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }

    public static void syncAndDrawRequest(HardwareRenderer.FrameRenderRequest syncAndDrawRequest) {
        syncAndDrawRequest.syncAndDraw();
    }

    public static void clearRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }

    public static void noOp() {
    }

    public static void emptyStub() {
    }
}
