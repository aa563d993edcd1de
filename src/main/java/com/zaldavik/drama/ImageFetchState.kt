/*
 * Holds a fetched image's drawable, its request config, a size, an optional transform and cache
 * key, and two display flags. getConfig exposes the config through ConfigSource. Equality compares
 * all seven properties, and hashCode mixes the same seven, so equal states hash alike.
 */
package com.zaldavik.drama

import android.graphics.drawable.Drawable

class ImageFetchState(
    val drawable: Drawable,
    private val config: ImageRequest,
    val size: Int,
    val transform: ExtrasKey?,
    val cacheKey: String?,
    val isPlaceholder: Boolean,
    val isCircular: Boolean,
) : ConfigSource() {

    override fun getConfig(): ImageRequest = config

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ImageFetchState -> false
            else -> this.drawable == other.drawable
                    && this.config == other.config
                    && this.size == other.size
                    && this.transform == other.transform
                    && this.cacheKey == other.cacheKey
                    && this.isPlaceholder == other.isPlaceholder
                    && this.isCircular == other.isCircular
        }
    }

    /**
     * Each step multiplies by 31 and adds the next part. A null transform or cacheKey adds 0.
     * isCircular is added last with no final multiply.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + EnumCodes.hashCodeOf(size)
        result = 31 * result + (transform?.hashCode() ?: 0)
        result = 31 * result + (cacheKey?.hashCode() ?: 0)
        result = 31 * result + isPlaceholder.hashCode()
        return isCircular.hashCode() + result
    }

}
