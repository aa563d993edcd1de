package com.zaldavik.drama

/**
 * A stored event (EventUploadTask reads its id, timestamp and format); RunTrackingContinuation resumes its
 * [runTracking]. Nothing in the tree builds one.
 */
abstract class Store2 {
    abstract val id: String
    abstract val adType: AdType

    abstract fun timestamp(): Long

    abstract suspend fun runTracking(): Any?
}
