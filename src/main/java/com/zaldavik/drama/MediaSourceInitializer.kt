package com.zaldavik.drama

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/** Points the platform's media extractor and metadata retriever at a video's data ([SdkHelper]: a ByteBuffer). */
interface MediaSourceInitializer {
    @Throws(IOException::class)
    fun setDataSource(extractor: MediaExtractor, source: Any)

    fun setDataSource(retriever: MediaMetadataRetriever, source: Any)
}
