/*
 * Supplies a ViewModel factory on demand, using the owner's default factory when the owner
 * provides one and otherwise the fragment's own default factory.
 */
package com.zaldavik.drama

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerFactoryLambda(
        val fragment: Fragment, val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<Factory> {

  override fun invoke(): Factory {
    val owner = ownerLazy.value
    var factory: Factory? =
            (if (owner is HasDefaultViewModelProviderFactory) owner as HasDefaultViewModelProviderFactory else null)
                    ?.defaultViewModelProviderFactory
    if (factory == null) {
      factory = fragment.defaultViewModelProviderFactory
    }
    // The fragment's default factory is the fallback, so the assertion holds even when the owner
    // offers none.
    return factory!!
  }
}
