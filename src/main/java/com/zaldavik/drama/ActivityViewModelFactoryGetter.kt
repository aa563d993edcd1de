/*
 * Lazily supplies the host activity's default ViewModel factory; calling it before the fragment is
 * attached throws.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val activity: BaseListFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.requireActivity().defaultViewModelProviderFactory
    }
}
