/*
 * Supplies the CreationExtras for building a ViewModel, giving the owner's default extras when it
 * has them and empty extras otherwise.
 */
package com.zaldavik.drama

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(
	private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	/**
	 * The owner is resolved on each call, not at construction, so it may be created after this
	 * lambda.
	 */
	override fun invoke(): CreationExtras {
		val hasDefaultViewModelProviderFactory =
			ownerLazy.value as? HasDefaultViewModelProviderFactory
		return if (hasDefaultViewModelProviderFactory != null) {
			hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
		} else {
			CreationExtras.Empty
		}
	}
}
