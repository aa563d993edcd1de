package com.zaldavik.drama

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves the [CreationExtras] of the lazily provided owner, or [CreationExtras.Empty]
 * when the owner has no default factory.
 */
class ViewModelCreationExtrasLambda(private val ownerProvider: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerProvider.value
        return ((if (owner is HasDefaultViewModelProviderFactory) owner else null)?.defaultViewModelCreationExtras)
            ?: CreationExtras.Empty
    }
}
