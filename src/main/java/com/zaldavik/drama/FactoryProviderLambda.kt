/*
 * Returns the host activity's default ViewModel factory for the fragment. requireActivity throws
 * if the fragment is detached.
 */
package com.zaldavik.drama

class FactoryProviderLambda(private val fragment: CosyTunitFragment) : () -> Any {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
