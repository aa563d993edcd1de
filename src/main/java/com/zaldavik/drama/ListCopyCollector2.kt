/*
 * Stores a fresh mutable copy of each emitted image list, or null, in the shared reference.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ListCopyCollector2(
    private val imagesRef: Ref.ObjectRef<List<String>?>
) : FlowCollector<List<String>?> {
    override suspend fun emit(value: List<String>?) { imagesRef.element = value?.toMutableList() }
}
