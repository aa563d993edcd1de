/*
 * Fetches tagged items with argument 2 and ignores the scope. A TaggedValue2 result gets its value
 * merged through BodyConverter.mergeItems and keeps its flag, while a WrappedValue passes through
 * unchanged.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class TagFetchCoroutine(val itemLoader: TagLoader) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (val result = itemLoader.fetchTagged(2)) {
            is TaggedValue2 -> TaggedValue2(
                BodyConverter.mergeItems(result.value),
                result.flagged,
            )
            is WrappedValue -> result
        }
    }
}
