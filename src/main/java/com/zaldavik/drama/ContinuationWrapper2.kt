/*
 * Holds the suspended state for InitGate.initTertiary. Resuming stores the value and re-enters
 * initTertiary with first as the Application and second and third as strings.
 */
package com.zaldavik.drama

import android.app.Application

class ContinuationWrapper2(val owner: InitGate) {
    var first: Any? = null
    var label: Int = 0
    var second: Any? = null
    var result: Any? = null
    var third: Any? = null

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // Flag the continuation as resumed before re-entering the owner.
        label = label or Int.MIN_VALUE
        // first, second and third must already hold an Application and two strings, or these casts
        // throw.
        return owner.initTertiary(first as Application, second as String, third as String)
    }
}
