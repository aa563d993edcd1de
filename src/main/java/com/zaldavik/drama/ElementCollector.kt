/*
 * Collects a flow by keeping only the latest emitted LoadResult in the shared ObjectRef holder.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ElementCollector(
	val holder: Ref.ObjectRef<LoadResult?>,
) : FlowCollector<LoadResult?> {
	override suspend fun emit(value: LoadResult?) {
		holder.element = value
	}
}
