/*
 * Holds a fixed set of image-loading settings (dispatchers, a transformation factory, parallelism,
 * bitmap format, an enabled flag and three cache policies) and gives them value semantics. equals
 * compares every field, and hashCode folds the same fields, in the same order, into one number.
 */
package com.zaldavik.drama

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class ImageConfig {
    /**
     * Main.immediate runs work at once, without a redispatch, when the caller is already on the
     * main thread.
     */
    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * decodeDispatcher and networkDispatcher both alias ioDispatcher, so all three share
     * Dispatchers.IO.
     */
    val decodeDispatcher: CoroutineDispatcher = ioDispatcher
    val networkDispatcher: CoroutineDispatcher = decodeDispatcher
    val transformer: TransformationFactory = TransformationFactory.DEFAULT
    val parallelism: Int = 3
    val bitmapConfig: Bitmap.Config = BitmapDefaults.defaultConfig
    val enabled: Boolean = true
    val memoryCachePolicy: Int = 1
    val diskCachePolicy: Int = 1
    val networkCachePolicy: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageConfig) return false

        return mainDispatcher == other.mainDispatcher
                && ioDispatcher == other.ioDispatcher
                && decodeDispatcher == other.decodeDispatcher
                && networkDispatcher == other.networkDispatcher
                && transformer == other.transformer
                && parallelism == other.parallelism
                && bitmapConfig == other.bitmapConfig
                && enabled == other.enabled
                && memoryCachePolicy == other.memoryCachePolicy
                && diskCachePolicy == other.diskCachePolicy
                && networkCachePolicy == other.networkCachePolicy
    }

    override fun hashCode(): Int {
        // Each step adds one field's hash to the running result and multiplies by 31, so the order
        // of the fields changes the outcome.
        var result = mainDispatcher.hashCode() * 31
        result = (ioDispatcher.hashCode() + result) * 31
        result = (decodeDispatcher.hashCode() + result) * 31
        result = (networkDispatcher.hashCode() + result) * 31
        // The transformer contributes its class's hash rather than the instance's, so this term is
        // the same for every config.
        result = (TransformationFactory::class.java.hashCode() + result) * 31
        result = (EnumCodes.hashCodeOf(parallelism) + result) * 31
        result = (bitmapConfig.hashCode() + result) * 31
        // enabled is folded in through HashUtil.combine instead of the add-and-multiply step used
        // for the other fields.
        result = HashUtil.combine(false, HashUtil.combine(enabled, result, 31), 923521)
        result = (EnumCodes.hashCodeOf(memoryCachePolicy) + result) * 31
        result = (EnumCodes.hashCodeOf(diskCachePolicy) + result) * 31
        // The last field is added without a final multiply by 31.
        return EnumCodes.hashCodeOf(networkCachePolicy) + result
    }
}
