/*
 * Supplies the host activity's default ViewModel factory; requireActivity throws if the fragment
 * is not attached.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryLambda(private val arg: ShortPlayDetailFragment2) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = arg.requireActivity().defaultViewModelProviderFactory
}
