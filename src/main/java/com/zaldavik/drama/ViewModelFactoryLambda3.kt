/*
 * Returns the host activity's default ViewModel factory; requireActivity throws when the fragment
 * has no activity.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda3(private val fragment: DramaPlayerFragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = this@ViewModelFactoryLambda3.fragment.requireActivity().defaultViewModelProviderFactory
}
