/*
 * Carries a failed image load: an optional drawable, the request it came from (returned by
 * getConfig) and the error, with equality and hashing over all three.
 */
package com.zaldavik.drama

import android.graphics.drawable.Drawable

class ImageLoadFailure(
    val drawable: Drawable?,
    private val config: ImageRequest,
    val error: Throwable
) : ConfigSource() {

  override fun getConfig(): ImageRequest = config

  override fun equals(other: Any?): Boolean {
    return this === other ||
      other is ImageLoadFailure &&
      drawable == other.drawable &&
      config == other.config &&
      error == other.error
  }

  override fun hashCode(): Int {
    var result = drawable?.hashCode() ?: 0
    result = 31 * result + config.hashCode()
    result = 31 * result + error.hashCode()
    return result
  }

}
