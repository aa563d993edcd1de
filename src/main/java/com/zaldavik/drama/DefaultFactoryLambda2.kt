/*
 * Supplies a ViewModel factory for a lazily resolved store owner. It uses the owner's default
 * factory when the owner provides one, otherwise the fragment's default factory. Reading
 * owner.value forces the lazy.
 */
package com.zaldavik.drama

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryLambda2(val fragment: HomeFragment, val owner: Lazy<ViewModelStoreOwner?>) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return (if (owner.value is HasDefaultViewModelProviderFactory)
      (owner.value as HasDefaultViewModelProviderFactory?)!!.defaultViewModelProviderFactory
    else null) ?: fragment.defaultViewModelProviderFactory
  }
}
