/*
 * Supplies CreationExtras for a lazily resolved ViewModelStoreOwner as a no-argument function.
 */
package com.zaldavik.drama

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val viewModelStoreLazy: kotlin.Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner on the first call, so the owner is created only
        // when extras are requested.
        val viewModelStoreOwner = viewModelStoreLazy.value
        val hasDefaultViewModelProviderFactory = viewModelStoreOwner as? HasDefaultViewModelProviderFactory
        return if (hasDefaultViewModelProviderFactory != null) {
            hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory get empty extras instead of an error.
            CreationExtras.Empty
        }
    }
}
