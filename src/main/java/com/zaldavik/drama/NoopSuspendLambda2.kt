/*
 * A suspend function object whose invoke does nothing and returns at once.
 */
package com.zaldavik.drama

class NoopSuspendLambda2 : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
