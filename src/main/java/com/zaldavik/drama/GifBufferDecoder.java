/*
 * Decodes GIF bytes held in a ByteBuffer into an animated drawable resource for Glide. handles
 * accepts a buffer only when animation is not disabled and the header parsers report GIF. decode
 * takes a GifParser from a static pool shared by all instances and resets it onto a read-only
 * little-endian view of the buffer. It then passes the parser to decodeFrames and returns it to
 * the pool afterwards. decodeFrames reads the header, picks a bitmap config and a power-of-two
 * sample size, decodes the first frame and wraps the frame decoder in a drawable.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

public final class GifBufferDecoder implements TypeConverter {
    public static final Dns defaultArrayPool = new Dns(6);
    /**
     * Static, so every decoder instance draws parsers from and returns them to the same queue.
     */
    public static final EntryPool defaultParserPool = new EntryPool(0);
    public final Context appContext;
    public final Dns arrayPool;
    public final InterstitialAdAdapter bitmapProvider;
    public final EntryPool parserPool;
    public final ArrayList parsers;

    public GifBufferDecoder(Context context, ArrayList arrayList, BitmapPool bitmapPool, BufferPool bufferPool) {
        Dns dns = defaultArrayPool;
        this.appContext = context.getApplicationContext();
        this.parsers = arrayList;
        this.arrayPool = dns;
        // Gives each GifFrameDecoder its bitmaps and buffers, built over the pools passed in.
        this.bitmapProvider = new InterstitialAdAdapter(5, bitmapPool, bufferPool);
        this.parserPool = defaultParserPool;
    }

    public final DrawableResource decodeFrames(ByteBuffer byteBuffer, int i, int i2, GifParser gifParser, EncodeOptions encodeOptions) {
        int timerUnit = FrameTimer.UNIT;
        SystemClock.elapsedRealtimeNanos();
        try {
            GifHeader header = gifParser.parseHeader();
            // Only a header with at least one frame and status 0 is decoded, and anything else
            // returns null instead of throwing.
            if (header.frameCount > 0 && header.status == 0) {
                Bitmap.Config config = encodeOptions.get(DecodeOption.DECODE_FORMAT) == BitmapFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
                // Sample size is the largest power of two not above the smaller size ratio. For
                // example, a 400x300 GIF into 100x100 gives min(3, 4) = 3, and highestOneBit(3) is
                // 2. A target larger than the image gives 0, which falls back to 1. A zero target
                // width or height throws ArithmeticException.
                int min = Math.min(header.height / i2, header.width / i);
                int max = Math.max(1, min == 0 ? 0 : Integer.highestOneBit(min));
                Log.isLoggable("BufferGifDecoder", 2);
                Dns dns = this.arrayPool;
                InterstitialAdAdapter interstitialAdAdapter = this.bitmapProvider;
                dns.getClass();
                GifFrameDecoder gifFrameDecoder = new GifFrameDecoder(interstitialAdAdapter, header, byteBuffer, max);
                gifFrameDecoder.setDefaultBitmapConfig(config);
                // Steps the frame pointer once, wrapping at frameCount, before the first frame is
                // fetched.
                gifFrameDecoder.framePointer = (gifFrameDecoder.framePointer + 1) % gifFrameDecoder.header.frameCount;
                Bitmap firstFrame = gifFrameDecoder.getNextFrame();
                // If the first frame cannot be produced, the whole decode returns null.
                if (firstFrame == null) {
                    return null;
                }
                // The drawable keeps the frame decoder, the requested size and the already decoded
                // first frame.
                GifDrawableFactory gifDrawableFactory = new GifDrawableFactory(Glide.get(this.appContext), gifFrameDecoder, i, i2, firstFrame);
                return new DrawableResource(new GifResourceWrapper(new GifDrawableWrapper(gifDrawableFactory)), 0);
            }
            return null;
        } finally {
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
        }
    }

    @Override
    public final boolean handles(Object obj, EncodeOptions encodeOptions) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // True only when DISABLE_ANIMATION is false and the parsers identify the buffer as GIF.
        // The option is unboxed, so it must hold a Boolean.
        return (((Boolean) encodeOptions.get(DecodeOption.DISABLE_ANIMATION)).booleanValue() || CrashLogHelper.getImageTypeFromBuffer(this.parsers, byteBuffer) != ImageHeaderParser.ImageType.GIF) ? false : true;
    }

    @Override
    public final ValueSource decode(Object obj, int i, int i2, EncodeOptions encodeOptions) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        EntryPool entryPool = this.parserPool;
        GifParser gifParser = null;
        // The shared pool is locked only while a parser is taken and reset, and decoding runs
        // outside the lock.
        synchronized (entryPool) {
            GifParser pooled = (GifParser) entryPool.queue.poll();
            if (pooled == null) {
                pooled = new GifParser();
            }
            // Clears what a previous decode may have left, so a reused parser starts like a new
            // one.
            pooled.rawData = null;
            Arrays.fill(pooled.block, (byte) 0);
            pooled.header = new GifHeader();
            pooled.blockSize = 0;
            // The read-only view shares the caller's bytes without moving the caller's position.
            // It is rewound to 0 and set little-endian, the byte order of GIF fields.
            ByteBuffer asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            pooled.rawData = asReadOnlyBuffer;
            asReadOnlyBuffer.position(0);
            pooled.rawData.order(ByteOrder.LITTLE_ENDIAN);
            gifParser = pooled;
        }
        try {
            return decodeFrames(byteBuffer, i, i2, gifParser, encodeOptions);
        } finally {
            // The parser goes back to the pool even when decodeFrames throws or returns null.
            this.parserPool.release(gifParser);
        }
    }
}
