/*
 * A suspend lambda object that, when invoked, emits its stored ScrollDirection into the owner's
 * errors flow.
 */
package com.zaldavik.drama

class FlowEmitter(
    @JvmField val owner: ScreenViewModel,
    @JvmField val value: ScrollDirection
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.errors.emit(value)
    }
}
