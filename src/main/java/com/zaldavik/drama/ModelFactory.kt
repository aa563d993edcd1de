/*
 * Picks a Fetcher for an image model by the fixed `type` code. Bitmap, Drawable and ByteBuffer go
 * to DrawableLoader and File goes to FileLoader. A Uri goes to UriLoader only when its kind
 * matches the type, and otherwise the result is null.
 */
package com.zaldavik.drama

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.zaldavik.drama.CoilUtils.isAndroidAssetUri
import java.io.File
import java.nio.ByteBuffer

public class ModelFactory(
    val type: Int,
) : ResultFactory {

    override fun createResult(
        model: Any,
        options: DecodeOptions,
    ): Fetcher? =
        when (type) {
            1 -> DrawableLoader(model as Bitmap, options, 0)
            4 -> DrawableLoader(model as Drawable, options, 2)
            2 -> DrawableLoader(model as ByteBuffer, options, 1)
            5 -> FileLoader(model as File)
            // Type 0 accepts only asset Uris, type 3 only content: Uris, and any unlisted type
            // only android.resource Uris. A model of the wrong class throws ClassCastException.
            0 -> if ((model as Uri).isAndroidAssetUri()) {
                UriLoader(model, options, 0)
            } else {
                null
            }
            3 -> if ((model as Uri).scheme == ContentResolver.SCHEME_CONTENT) {
                UriLoader(model, options, 1)
            } else {
                null
            }
            else -> if ((model as Uri).scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                UriLoader(model, options, 2)
            } else {
                null
            }
        }
}
