/*
 * Serves as a two-argument function whose job is fixed by the constructor used, recorded in index.
 * In fold mode it takes an accumulated context and one element, and the referenced context held in
 * ref is shared and shrunk across successive calls. In the other mode it casts the first argument
 * to a Composer, hands flag and the stored lambda to z2zz, and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.zaldavik.drama

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

// Folds coroutine context elements, copying thread-context elements for a child; or renders composable content
class ContextCopier : kotlin.jvm.functions.Function2<Any, Any, Any> {
    val index: Int
    val ref: Any
    val flag: Boolean

    constructor(ref: Ref.ObjectRef<CoroutineContext>, copyable: Boolean) {
        this.index = 0
        this.ref = ref
        this.flag = copyable
    }

    internal constructor(copyable: Boolean, lambda: ComposableLambdaImpl, changed: Int) {
        this.index = 1
        this.flag = copyable
        this.ref = lambda
    }

    override fun invoke(p1: Any, p2: Any): Any {
        when (index) {
            0 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                return if (element !is CopyableThreadContextElement<*>) {
                    acc.plus(element)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val holder = ref as Ref.ObjectRef<CoroutineContext>
                    // A match in the held context is removed before merging, so each is merged
                    // once and what remains afterwards has no counterpart among the folded
                    // elements.
                    val correspondingBefore = holder.element[element.key]
                    if (correspondingBefore == null) {
                        // Unmatched elements are copied for the child only when flag is set.
                        val newElement = if (flag) element.copyForChild() else element
                        acc.plus(newElement)
                    } else {
                        holder.element = holder.element.minusKey(element.key)
                        val merged = (element as CopyableThreadContextElement<Any?>).mergeForChild(correspondingBefore)
                        acc.plus(merged)
                    }
                }
            }
            else -> {
                val composer = p1 as Composer
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.z2z5Z.z2zz(
                    flag,
                    ref as ComposableLambdaImpl,
                    composer,
                    49,
                )
                return kotlin.Unit
            }
        }
    }
}
