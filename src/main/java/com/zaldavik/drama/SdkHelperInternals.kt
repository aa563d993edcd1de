// SdkHelper's members moved here unchanged, out of the build; nothing in the app calls them: getFeature (Facebook
// share's content-type to dialog-feature table: LinkShareContent, ShareFeature... are Facebook share internals the
// tree has nowhere), recordProgress (CodeEntries, AppPreferences.progressRecorder exist nowhere), install (a ktor
// client plugin's install into its pipeline: ConfigHolder6, PhaseInterceptor) and isStringPayload (PayloadMarker).
package com.zaldavik.drama

object SdkHelperInternals {
        @JvmStatic
        fun getFeature(contentType: Class<*>): com.facebook.internal.Z2Z5? {
            if (LinkShareContent::class.java.isAssignableFrom(contentType)) {
                return ShareFeature.SHARE_DIALOG
            } else if (PhotoShareContent::class.java.isAssignableFrom(contentType)) {
                return ShareFeature.PHOTOS
            } else if (ParcelableSnapshot::class.java.isAssignableFrom(contentType)) {
                return ShareFeature.VIDEO
            } else if (MediaShareContent::class.java.isAssignableFrom(contentType)) {
                return ShareFeature.MULTIMEDIA
            } else if (CameraEffectShareContent::class.java.isAssignableFrom(contentType)) {
                return CameraEffectFeature.SHARE_CAMERA_EFFECT
            } else if (StoryShareContent::class.java.isAssignableFrom(contentType)) {
                return StoryFeature.SHARE_STORY_ASSET
            }
            return null
        }

    fun recordProgress(code: Int, timestamp: Long) {
        val entry = CodeEntries.fromCode(code)
        if (entry != null) {
            val key = ProgressKey.BYTES
            val matches = StringDecoder.decode(byteArrayOf(), key) ==
                StringDecoder.decode(byteArrayOf(), key)
            val value = entry.value
            if (!matches) {
                AppPreferences.progressRecorder.record(timestamp, value)
            }
            AppPreferences.progressRecorder.record(timestamp, value)
        }
    }

    override fun install(owner: ConfigHolder6, handler: suspend (Any?, Any?, Any?) -> Unit) {
        owner.marker.intercept(PhaseKeys.interceptPhase, PhaseInterceptor(handler, null, 2))
    }


    override fun isStringPayload(message: MarkerInterface3): Boolean {
        val msg = (message as PayloadMarker).payload()
        return msg is String
    }
}
