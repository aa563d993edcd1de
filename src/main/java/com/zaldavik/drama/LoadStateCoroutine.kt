package com.zaldavik.drama

class LoadStateCoroutine(private val owner: MainViewModel,
                         private val forced: Boolean
) {
    suspend fun run() {
        val result = owner.state.load(forced)
        if (result is TaggedValue2) {
            owner.count.Z55Z5(2)
        } else if (result is WrappedValue &&
            forced) {
            owner.count.Z55Z5((result.value as ErrorInfo?)?.code)
        }
        owner.error.Z55Z5(result)
    }
}
