package com.zaldavik.drama

/**
 * Outcome of a load: [TaggedValue2] carries the loaded value and whether more follows,
 * [WrappedValue] carries the error that stopped it.
 */
sealed class LoadResult
