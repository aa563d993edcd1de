package com.zaldavik.drama

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs its work one caller at a time under [mutex] ([MutexLockContinuation] resumes [runLocked]). */
class LockingLoader {
    @JvmField
    val mutex: Mutex = Mutex()

    /** Locks [mutex], hands [sender] back and unlocks it. */
    suspend fun runLocked(sender: SenderState): SenderState = mutex.withLock { sender }
}
