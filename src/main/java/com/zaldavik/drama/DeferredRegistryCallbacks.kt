package com.zaldavik.drama

/**
 * The answer of an ad network's start ([AdAdapter.initialize2]) that [DeferredRegistry.dispatch] hands on: a network
 * that started counts as registered ([DeferredRegistry.registrationCount], reset before the dispatch of the
 * [total] networks); the outcome is logged.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DispatchLambda(sourceType: AdSourceType, total: Int): (Boolean) -> Unit = { success ->
    if (success) {
        DeferredRegistry.registrationCount++
    }
    Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), CipherKeysC.key))
}
