package com.zaldavik.drama

/** The share models' base, as the share validation takes it. */
typealias ShareableContent = ShareContent<*, *>

/** Hands a share content to the validator's check for its kind. */
object ShareContentValidator {
    @JvmStatic
    fun validate(content: ShareableContent, validator: DramaShareAdCallbacks) {
        if (content is ParcelableSnapshot) {
            validator.validateVideoContent(content)
        }
    }
}
