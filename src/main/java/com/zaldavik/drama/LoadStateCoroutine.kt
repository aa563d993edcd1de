/*
 * Loads the owner's state, then posts a count to owner.count: 2 for a TaggedValue2, or the
 * ErrorInfo2 code for a WrappedValue, but only when forced. The raw result is always posted to
 * owner.error.
 */
package com.zaldavik.drama

class LoadStateCoroutine(private val owner: MainViewModel,
                         private val forced: Boolean
) {
    suspend fun run() {
        val result = owner.state.load(forced)
        if (result is TaggedValue2) {
            owner.count.postValue(2)
        } else if (result is WrappedValue &&
            forced) {
            owner.count.postValue((result.value as ErrorInfo2?)?.code)
        }
        owner.error.postValue(result)
    }
}
