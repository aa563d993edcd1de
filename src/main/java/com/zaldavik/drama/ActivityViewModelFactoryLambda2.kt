/*
 * Supplies the default ViewModel factory of the fragment's host activity, for activity-scoped view
 * models.
 */
package com.zaldavik.drama

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda2(@JvmField val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
