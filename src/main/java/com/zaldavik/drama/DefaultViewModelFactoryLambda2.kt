/*
 * Supplies a ViewModelProvider.Factory when invoked: the lazily produced store owner's default
 * factory if it has one, otherwise the fragment's own default factory.
 */
package com.zaldavik.drama

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class DefaultViewModelFactoryLambda2(
    private val owner: RecyclerFragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value here forces the lazy owner only when a factory is first asked for, not
        // when this object is built.
        val factoryPromise = ownerProducer.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else this.owner.defaultViewModelProviderFactory
        }
        return factoryPromise
    }
}
