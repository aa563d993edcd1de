package com.zaldavik.drama

import android.graphics.Bitmap

/**
 * A bitmap pool that keeps nothing (kinds 5 and 6: the image decoders' default target, and the
 * target of a drawable drawn into a bitmap): each bitmap asked for is made new and each one handed
 * back is recycled. The companion is the SDK setting of its log server's address (hidden).
 */
open class Settings4(@JvmField val kind: Int) : BitmapPool, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, Supplier2 {
    override fun acquire(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    override fun acquireDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap = acquire(width, height, config)

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap = acquire(width, height, config)

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap = acquire(width, height, config)

    override fun put(bitmap: Bitmap) = onBitmapReady(bitmap)

    /** What happens to a bitmap given back: recycled here; [BitmapTarget] (Glide's no-recycle pool) keeps it. */
    open fun onBitmapReady(bitmap: Bitmap) = bitmap.recycle()

    override fun getMaxSize(): Long = 0L

    override fun setSizeMultiplier(sizeMultiplier: Float) = Unit

    override fun clearPool() = Unit

    override fun clearMemory() = Unit

    override fun trimToSize(size: Int) = Unit

    override fun trimMemory(level: Int) = Unit

    /** Kind 10, DigestHasher's pool: a new SHA-256 digest holder. */
    override fun get(): Any = MessageDigestHasher(java.security.MessageDigest.getInstance("SHA-256"))

    companion object {
        private val shared by lazy { Settings4(0) }

        @JvmStatic
        fun getInstance(): Settings4 = shared

        /** The plain-text plugin's request hook. */
        @JvmField val headersHook: Lifecycle2 = object : Lifecycle2 {}

        @JvmStatic
        fun getBaseUrl(): String = StringCipher.decode(byteArrayOf(), ByteKeys.KEY)
    }
}
