/*
 * Picks a ViewModel factory: the lazily resolved store owner's default factory if it has one,
 * otherwise owner's default factory.
 */
package com.zaldavik.drama

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryResolver(
    private val owner: ParentFragment,
    private val storeOwnerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading storeOwnerLazy.value forces the lazy on the first invocation.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: owner.defaultViewModelProviderFactory
}
