/*
 * Bundles several small interfaces into one class. Byte arrays are wrapped as a ByteBuffer and
 * later fed to MediaExtractor or MediaMetadataRetriever through ByteBufferMediaSource, so the
 * setDataSource methods expect the value wrapBytes returns. The companion holds several instances
 * and shared mutable state, uploads crash reports, and maps share-content classes to features. The
 * remaining members record progress, install a phase interceptor and test whether a payload is a
 * String.
 */
package com.zaldavik.drama

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException
import java.nio.ByteBuffer
import org.json.JSONArray

class SdkHelper : PropertyCache, Lifecycle2, ByteArrayConverter, KeyValueStore, PayloadFilter, MediaSourceInitializer {

    companion object {
        @JvmField
        var sharedState: SharedState? = null

        /**
         * SdkHelper keeps no instance fields, so these instances behave the same and differ only
         * in identity.
         */
        @JvmField
        val INSTANCE = SdkHelper()

        @JvmField
        val DEFAULT = SdkHelper()

        @JvmField
        val SHARED = SdkHelper()

        @JvmField
        val COMMON = SdkHelper()

        /** The shared instance the player's constants hand out ([PlayerConstants.DEFAULT_INSTANCE]). */
        @JvmField
        val secondary = SdkHelper()

        /** The image loader's disk cache, made once for the process ([ImageCacheFactory]). */
        @JvmField
        var config: ImageLoader? = null

        /**
         * Sends at most 5 valid crash reports found in the report directory.
         */
        @JvmStatic
        fun uploadCrashReports() {
            // Returns before reading any files when com.facebook.internal.z2z22.Z522z() is true.
            if (com.facebook.internal.z2z22.Z522z()) {
                return
            }
            // A missing directory gives an empty array, and an empty JSON array is still sent.
            val reportFiles = InstrumentReports.getReportDir()
                ?.listFiles(com.facebook.internal.ZZz55(7)) ?: emptyArray()

            val validReports = JSONArray()
            // Reports that fail isValid are dropped and the rest are ordered by SortComparator(3).
            // The cap below then keeps the first five in that order, so with eight valid reports
            // only five are put.
            val reportFileArray = reportFiles.map { SizeResolver.parseLogFile(it) }
                .filter { it.isValid() }
                .sortedWith(SortComparator(3))

            for (i in 0 until minOf(reportFileArray.size, 5)) {
                validReports.put(reportFileArray[i])
            }

            // The handler receives the whole sorted list, not just the reports that were sent.
            InstrumentReports.sendReports("crash_reports", validReports, BatchResponseHandler(reportFileArray, 1))
        }

        @JvmStatic
        fun getFeature(contentType: Class<*>): com.facebook.internal.Z2Z5? {
            // Checks run in order and the first match wins, so a class assignable to several
            // content types gets the earliest feature. A class that matches none gives null.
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
    }

    fun recordProgress(code: Int, timestamp: Long) {
        // A code with no entry records nothing.
        val entry = CodeEntries.fromCode(code)
        if (entry != null) {
            val key = ProgressKey.BYTES
            val matches = StringDecoder.decode(byteArrayOf(), key) ==
                StringDecoder.decode(byteArrayOf(), key)
            val value = entry.value
            // When the two decoded strings differ, the value is recorded here and then again
            // below.
            if (!matches) {
                AppPreferences.progressRecorder.record(timestamp, value)
            }
            AppPreferences.progressRecorder.record(timestamp, value)
        }
    }

    override fun wrapBytes(bs: ByteArray): Any {
        // The buffer shares the array, so later changes to bs show through it.
        return ByteBuffer.wrap(bs)
    }

    override fun getBufferType(): Class<*> {
        return ByteBuffer::class.java
    }

    override fun asMap(): MutableMap<Any, Any?>? {
        return null
    }

    @Throws(IOException::class)
    override fun setDataSource(extractor: MediaExtractor, source: Any) {
        // The source must be a ByteBuffer, such as wrapBytes returns; any other type throws
        // ClassCastException.
        extractor.setDataSource(ByteBufferMediaSource(source as ByteBuffer))
    }

    override fun setDataSource(retriever: MediaMetadataRetriever, source: Any) {
        retriever.setDataSource(ByteBufferMediaSource(source as ByteBuffer))
    }

    override fun install(owner: ConfigHolder6, handler: suspend (Any?, Any?, Any?) -> Unit) {
        // The handler is wrapped in a PhaseInterceptor and added to the owner's marker at the
        // intercept phase.
        owner.marker.addInterceptor(PhaseKeys.interceptPhase, PhaseInterceptor(handler, null, 2))
    }


    override fun accept(value: Any?) {
    }

    override fun isStringPayload(message: MarkerInterface3): Boolean {
        // The cast is unchecked, so a message that is not a PayloadMarker throws
        // ClassCastException, while a null payload gives false.
        val msg = (message as PayloadMarker).payload()
        return msg is String
    }

    override fun putAll(from: MutableMap<*, *>?) {
    }

    override fun clear() {

    }
}
