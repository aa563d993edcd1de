// CrashLogHelper's members moved here unchanged, out of the build: sharedExecutor (SharedExecutor(3), a class the
// tree has nowhere; nothing reads the field) and Glide's ImageHeaderParserUtils copy (getImageTypeFromStream,
// getImageTypeFromBuffer, getImageOrientation over ImageParser/BufferPool/RecyclableBufferedStream, Glide's
// ImageHeaderParser/ArrayPool/RecyclableBufferedInputStream internals); only GifBufferDecoder, which nothing builds,
// calls one of them.
package com.zaldavik.drama

import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference

object CrashLogHelperInternals {
        @JvmField
        val sharedExecutor = SharedExecutor(3)

        @JvmStatic
        @Throws(IOException::class)
        fun ArrayList<ImageParser>.getImageTypeFromStream(
            imageStream: InputStream?,
            byteArrayPool: BufferPool
        ): ImageType {
            var stream = imageStream ?: return ImageType.UNKNOWN
            if (!stream.markSupported()) {
                stream = RecyclableBufferedStream(stream, byteArrayPool)
            }
            stream.mark(0x500000)
            for (parser in this) {
                val type: ImageType = try {
                    parser.getType(stream)
                } finally {
                    stream.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        @Throws(IOException::class)
        fun ArrayList<ImageParser>.getImageTypeFromBuffer(buffer: ByteBuffer?): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            for (parser in this) {
                val type: ImageType = try {
                    parser.getType(buffer)
                } finally {
                    val bufferCache: AtomicReference<*> = MappedFiles.bufferCache
                    (buffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        // Returns -1 when no parser reports an orientation
        @JvmStatic
        @Throws(IOException::class)
        fun ArrayList<ImageParser>.getImageOrientation(
            imageStream: InputStream?,
            byteArrayPool: BufferPool
        ): Int {
            var stream = imageStream ?: return -1
            if (!stream.markSupported()) {
                stream = RecyclableBufferedStream(stream, byteArrayPool)
            }
            stream.mark(0x500000)
            for (parser in this) {
                val orientation: Int = try {
                    parser.getOrientation(stream, byteArrayPool)
                } finally {
                    stream.reset()
                }
                if (orientation != -1) {
                    return orientation
                }
            }
            return -1
        }
}
