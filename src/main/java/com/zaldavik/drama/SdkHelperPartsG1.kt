package com.zaldavik.drama

import com.facebook.internal.Z2Z5
import kotlin.coroutines.Continuation

// What SdkHelper's members (getFeature, recordProgress, install, isStringPayload) name and no file declares.

/** The share content kinds SdkHelper.getFeature tells apart (beside ParcelableSnapshot, MediaShareContent and ShareContentKinds.kt's). */
class CameraEffectShareContent

class StoryShareContent

/** The share dialog's features, one a content kind ([SdkHelper.getFeature]). */
enum class ShareFeature : Z2Z5 { SHARE_DIALOG, PHOTOS, VIDEO, MULTIMEDIA }

enum class CameraEffectFeature : Z2Z5 { SHARE_CAMERA_EFFECT }

enum class StoryFeature : Z2Z5 { SHARE_STORY_ASSET }

/** The progress codes [SdkHelper.recordProgress] records, each with the value it records; none is listed. */
enum class CodeEntries(@JvmField val code: Int, @JvmField val value: String) {
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int): CodeEntries? = values().firstOrNull { it.code == code }
    }
}

/** Keeps the progress values recorded, by the time they were recorded at. */
class ProgressRecorder {
    @JvmField val records = LinkedHashMap<Long, String>()

    fun record(timestamp: Long, value: String) {
        records[timestamp] = value
    }
}

/** Tells whether a message's payload is a string ([SdkHelper]). */
interface PayloadFilter {
    fun isStringPayload(message: MarkerInterface3): Boolean
}

/** A message that carries a payload. */
interface PayloadMarker : MarkerInterface3 {
    fun payload(): Any?
}

/** A handler intercepting a phase of a client's pipeline, as [PhaseHandler] with three arguments: the pipeline, its context and the subject. */
class PhaseInterceptor(
    @JvmField val block: suspend (Any?, Any?, Any?) -> Unit,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val arity: Int,
) : suspend (PipelineBase, Any) -> Unit {
    override suspend fun invoke(context: PipelineBase, subject: Any) = block(context, context.subject, subject)
}
