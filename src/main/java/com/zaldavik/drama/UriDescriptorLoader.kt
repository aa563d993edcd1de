package com.zaldavik.drama

import android.net.Uri
import java.io.File

/** Loads a model given as a string (a URI or a file path) through the loader of its URI. */
class UriDescriptorLoader(@JvmField val uriLoader: Loader3, @JvmField val kind: Int) : Loader3 {
    override fun canHandle(model: Any): Boolean = true

    override fun load(model: Any, width: Int, height: Int, encodeOptions: EncodeOptions): LoadRequest? {
        val text = model.toString()
        if (text.isEmpty()) return null
        val parsed = if (text.startsWith("/")) null else Uri.parse(text)
        val uri = if (parsed?.scheme == null) Uri.fromFile(File(text)) else parsed
        if (!uriLoader.canHandle(uri)) return null
        return uriLoader.load(uri, width, height, encodeOptions)
    }
}
