/*
 * Forwards a success signal straight to the wrapped handler's onSuccess.
 */
package com.zaldavik.drama

class SuccessNotifier(
    private val callback: ReferrerHandler
) {

    fun notifySuccess() {
        callback.onSuccess()
    }
}
