/*
 * Supplies, on demand, the default ViewModel factory of the activity hosting the given fragment;
 * requireActivity throws if the fragment is not attached.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val fragment: TabbedPlayFragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
