/*
 * Applies an incoming value to a shared reference according to the index. Index 0 copies a
 * ValueUpdate's value into the referenced ValueTarget, and any other index replaces the reference
 * with a JsonElement or null.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement

class ResultSetter(
    private val targetRef: Ref.ObjectRef<Any?>,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val update = value as ValueUpdate
                (targetRef.element as ValueTarget).value = update.value
            }
            else -> {
                targetRef.element = value as JsonElement?
            }
        }
    }
}
