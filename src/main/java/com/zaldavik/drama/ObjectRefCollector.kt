package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Simple FlowCollector that stores the last emitted value into a Ref for later use.
 */
class ObjectRefCollector(private val target: Ref.ObjectRef<Any?>) :
	FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		target.element = value
	}
}
