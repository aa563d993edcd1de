/*
 * Supplies a new NoArgComponent on every call, with no captured state.
 */
package com.zaldavik.drama

/**
 * 方法引用：相当于 ::NoArgComponent，无捕获。
 */
object NewInstanceReference : () -> NoArgComponent {

    override fun invoke(): NoArgComponent = NoArgComponent()
}
