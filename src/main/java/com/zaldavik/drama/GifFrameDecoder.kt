package com.zaldavik.drama

import android.graphics.Bitmap
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import java.nio.ByteBuffer

/**
 * Decodes the frames of a GIF ([GifBufferDecoder]): [header] as [GifParser] read it, [rawData] the file's bytes and the
 * frame it is on ([framePointer], -1 before the first). [pools] holds the bitmap pool (first) and the array pool
 * (second) its bitmaps and arrays come from and go back to; [block] and [pixelBuffer] are its frame's index and pixel
 * arrays. A frame is decoded by Glide's public StandardGifDecoder over the same bytes.
 */
class GifFrameDecoder(
    @JvmField val pools: InterstitialAdAdapter,
    header: GifHeader,
    rawData: ByteBuffer,
    @JvmField val sampleSize: Int
) {
    @JvmField var header: GifHeader? = header
    @JvmField var rawData: ByteBuffer? = rawData.asReadOnlyBuffer()
    @JvmField var framePointer = -1
    @JvmField var block: ByteArray? = ByteArray(header.width * header.height)
    @JvmField var pixelBuffer: IntArray? = IntArray((header.width / sampleSize) * (header.height / sampleSize))
    @JvmField var bitmap: Bitmap? = null
    @JvmField var lastBitmap: Bitmap? = null
    @JvmField var scratch: Boolean? = null
    @JvmField var fallback: ByteArray? = null
    private var config = Bitmap.Config.ARGB_8888
    private var decoder: StandardGifDecoder? = null

    fun setDefaultBitmapConfig(config: Bitmap.Config) {
        this.config = config
    }

    /** The frame at [framePointer]; null when the bytes give none. */
    fun getNextFrame(): Bitmap? {
        val data = rawData ?: return null
        val frames = decoder ?: StandardGifDecoder(
            provider,
            GifHeaderParser().setData(data.duplicate()).parseHeader(),
            data.duplicate(),
            sampleSize
        ).also {
            it.setDefaultBitmapConfig(config)
            decoder = it
        }
        if (frames.frameCount == 0) return null
        if (frames.currentFrameIndex > framePointer) frames.resetFrameIndex()
        while (frames.currentFrameIndex < framePointer) frames.advance()
        bitmap = frames.nextFrame
        return bitmap
    }

    /** The frame it is on, as BitmapImageDecoder takes it. */
    fun currentFrame(): Bitmap? = getNextFrame()

    private val provider = object : GifDecoder.BitmapProvider {
        override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap =
            (pools.first as BitmapPool?)?.acquireDirty(width, height, config) ?: Bitmap.createBitmap(width, height, config)

        override fun release(bitmap: Bitmap) {
            (pools.first as BitmapPool?)?.put(bitmap)
        }

        override fun obtainByteArray(size: Int): ByteArray =
            (pools.second as BufferPool?)?.get(ByteArray::class.java, size) as ByteArray? ?: ByteArray(size)

        override fun release(bytes: ByteArray) {
            (pools.second as BufferPool?)?.release(bytes)
        }

        override fun obtainIntArray(size: Int): IntArray =
            (pools.second as BufferPool?)?.get(IntArray::class.java, size) as IntArray? ?: IntArray(size)

        override fun release(array: IntArray) {
            (pools.second as BufferPool?)?.release(array)
        }
    }
}
