/*
 * Suspending function object that writes its captured flag into the owner's enabled flow.
 */
package com.zaldavik.drama

class FlowEmitLambda(
    val owner: ScreenViewModel,
    val enabled: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        owner.enabled.emit(enabled)
    }
}
