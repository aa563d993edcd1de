/*
 * Supplies CreationExtras on demand, returning the owner's default extras when it has a default
 * factory and the empty extras otherwise.
 */
package com.zaldavik.drama

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class DefaultCreationExtras(
    private val ownerLazy: Lazy<ViewModelStoreOwner?>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Resolving the owner here defers it until extras are needed; a null owner yields Empty.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.let {
            it.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
    }
}
