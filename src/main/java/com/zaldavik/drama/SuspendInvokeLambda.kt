/*
 * Forwards the binding and value to the loader's bindView and does nothing else.
 */
package com.zaldavik.drama

suspend fun invokeSuspend(
    binding: RemoteViewsHolder,
    child: BaseAdLoader,
    value: Any?
) {
    child.bindView(binding, value)
}
