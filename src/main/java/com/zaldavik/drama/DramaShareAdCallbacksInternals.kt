// DramaShareAdCallbacks' members moved here unchanged, out of the build; nothing in the app calls them or uses the
// class in their role: the AssetFileDescriptor media initializer (Glide's video decoder), launch (a ktor client
// plugin's install: ConfigHolder6, PhaseHandler), create (ktor's logger factory: Logger3, DefaultLogger),
// validateMediaContent/validateContent (Facebook share's content validation: MediaShareContent, ShareableContent,
// ShareContentValidator exist nowhere). KeyFactory2 and PlaybackListener (never used as such, their members never implemented) left the
// class header; isAvailable/isEnabled/isSupported/onRelease are the class's own members (no interface declares them).
package com.zaldavik.drama

object DramaShareAdCallbacksInternals {
    @Throws(IOException::class)
    override fun setDataSourceForRetriever(
        p0: MediaExtractor,
        p1: Any?
    ) {
        val assetFileDescriptor = p1 as AssetFileDescriptor
        p0.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
    }

    override fun setDataSourceForExtractor(
        p0: MediaMetadataRetriever,
        p1: Any?,
    ) {
        val assetFileDescriptor = p1 as AssetFileDescriptor
        p0.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
    }

    override fun launch(
        p0: ConfigHolder6,
        p1: suspend (Any?, Any?) -> Unit,
    ) {
        p0.runner.launch(
            PhaseKeys.MAIN,
            PhaseHandler(p1, null, 1)
        )
    }

    override fun create(
        p0: String?,
    ): Logger3 = DefaultLogger.instance

    fun validateMediaContent(content: MediaShareContent) {
        val media = content.media
        if (media == null || media.isEmpty()) {
            throw FacebookException("Must specify at least one medium in ShareMediaContent.")
        }
        if (media.size > 6) {
            throw FacebookException(String.format(Locale.ROOT, "Cannot add more than %d media.", 6))
        }
        for (medium in media) {
            validateMedium(medium)
        }
    }

    fun validateContent(content: ShareableContent) {
        ShareContentValidator.validate(content, this)
    }
}
