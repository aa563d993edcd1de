/*
 * Exposes System.currentTimeMillis as a function value for callers that take the clock as a
 * lambda.
 */
package com.zaldavik.drama

object CurrentTimeMillisRef {
    val CURRENT_TIME: () -> Long = System::currentTimeMillis
}
