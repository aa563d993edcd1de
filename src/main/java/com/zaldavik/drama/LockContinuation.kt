/*
 * Resume frame for CacheRepository.saveRecord: keeps the mutex and SceneReservation across the
 * suspension, and on resume stores the result, flags the sign bit of label and calls saveRecord
 * again with the stored owner, returning what that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

class LockContinuation(
    val lockHolder: CacheRepository,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var result: Any? = null
    var mutex: MutexImpl? = null
    var owner: SceneReservation? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return lockHolder.saveRecord(owner!!)
    }
}
