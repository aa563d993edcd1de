/*
 * Factory provider for the fragment's view models that reuses the default factory of its host
 * activity, so it must only run once the fragment is attached.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider

class DefaultFactoryLambda4(
    @JvmField val fragment: ShortPlayDetailFragment2
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
