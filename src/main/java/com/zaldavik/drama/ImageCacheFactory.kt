/*
 * Builds one of two image caches on demand for an ImageLoaderSetup: kind 0 yields a memory-cache
 * pair sized from the device heap, and any other kind yields a disk cache that is stored in
 * SdkHelper.config and built at most once. Both paths cast owner.appContext to Context, so the
 * cast throws if it holds anything else.
 */
package com.zaldavik.drama

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import kotlinx.coroutines.Dispatchers

class ImageCacheFactory(
    private val owner: ImageLoaderSetup,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> createMemoryCache()
        else -> createDiskCache()
    }

    private fun createDiskCache(): Any {
        val context = owner.appContext as Context
        // Locking on SdkHelper makes the check and the store one step, so concurrent callers get
        // the same disk cache instead of building two over one directory.
        return synchronized(SdkHelper) {
            SdkHelper.config ?: run {
                val config = DiskCacheBuilder().apply {
                    indexStore = CachePolicies.DEFAULT
                    sizeRatio = 0.02
                    // The bounds work out to 10 × 2^20 = 10,485,760 and 250 × 2^20 = 262,144,000.
                    minSize = 10L shl 20
                    maxSize = 250L shl 20
                    dispatcher = Dispatchers.IO
                    val cacheDir = context.cacheDir
                    // mkdirs makes sure cacheDir exists before the image_cache path under it is
                    // handed to the builder.
                    cacheDir.mkdirs()
                    directory = PathUtils.toPath(cacheDir.resolve("image_cache"))
                }.buildCache()

                SdkHelper.config = config
                config
            }
        }
    }

    private fun createMemoryCache(): ResultPair2 {
        val context = owner.appContext as Context
        val mGrid = CacheSizing(context)

        val memoryCache: BitmapPool2 = when {
            mGrid.memoryCacheEnabled -> com.facebook.appevents.z2zZ(6, false)
            else -> Default(7)
        }

        val bitmapPool: BitmapMemoryCache = when {
            mGrid.bitmapPoolEnabled -> {
                val cacheRatio = mGrid.cacheRatio
                val maxSize = when {
                    // Written as !(x > 0.0) so that a NaN ratio gives 0, just as zero or a
                    // negative ratio does.
                    !(cacheRatio > 0.0) -> 0
                    else -> {
                        // Falls back to 256 MB when the memory class can't be read
                        val applicationClass = try {
                            val activityManager =
                                context.getSystemService(ActivityManager::class.java)

                            // Apps declaring largeHeap are sized from largeMemoryClass. A null
                            // ActivityManager throws inside the try and also falls back to 256.
                            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                                activityManager.largeMemoryClass
                            } else {
                                activityManager.memoryClass
                            }
                        } catch (e: Exception) {
                            256
                        }

                        (cacheRatio * applicationClass * 1024.0 * 1024.0).toInt()
                    }
                }
                // For example, ratio 0.25 with memory class 256 gives 0.25 × 256 × 1,048,576 =
                // 67,108,864, and toInt clamps any product past Int.MAX_VALUE. A size of 0 takes
                // the same ViewDelegate fallback as the disabled branch.
                if (maxSize > 0) BannerAdHandler(maxSize, memoryCache) else ViewDelegate(
                    memoryCache,
                    6
                )
            }
            else -> ViewDelegate(memoryCache, 6)
        }
        return ResultPair2(bitmapPool, memoryCache)
    }
}
