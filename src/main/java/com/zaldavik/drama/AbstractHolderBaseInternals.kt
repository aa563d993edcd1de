// AbstractHolderBase's members moved here unchanged, out of the build: buildContentBundle (Facebook share's legacy
// dialog parameters for link/photo content: LinkShareContent, PhotoShareContent are Facebook share internals the tree
// has nowhere; nothing calls it) and the abstract initialize/initializeWithKey of a mediation adapter base (InitConfig
// exists nowhere; no subclass implements them: TrustManagerDelegate, the one subclass, only filters certificates).
package com.zaldavik.drama

object AbstractHolderBaseInternals {
        /**
         * Builds the legacy share parameters for link and photo content; other content yields null.
         */
        @JvmStatic
        public fun buildContentBundle(callId: UUID, content: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle? {
            return when (content) {
                is LinkShareContent -> {
                    buildShareBundle(content, shouldFailOnDataError)
                }
                is PhotoShareContent -> {
                    val photoCall = content
                    val photoUrls = CommonUtils.buildImageAttachments(photoCall, callId)
                    // Missing attachments become an empty list, so PHOTOS is always put, even if
                    // empty.
                    val resolvedPhotoUrls = photoUrls ?: emptyList()
                    val bundle = buildShareBundle(photoCall, shouldFailOnDataError)
                    val photoUrlList = resolvedPhotoUrls?.let { ArrayList(it) }
                    bundle.putStringArrayList("com.facebook.platform.extra.PHOTOS", photoUrlList)
                    bundle
                }
                is ParcelableSnapshot -> {
                    null
                }
                else -> {
                    null
                }
            }
        }

    public abstract fun initialize(
        context: Context,
        config: InitConfig?,
        callback: z2zZ?,
        closingCallback: CallbackHolder?
    )

    public abstract fun initializeWithKey(
        context: Context,
        key: String?,
        config: InitConfig?,
        callback: z2zZ?,
        closingCallback: CallbackHolder?
    )
}
