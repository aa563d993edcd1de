package com.zaldavik.drama

/** Stores a drama's collected state in the local database (through TimestampRecorder). */
object CollectRepository {
    suspend fun updateCollected(drama: DramaSummary, play: ShortPlay2) {
        TimestampRecorder(drama, play).record()
    }
}
