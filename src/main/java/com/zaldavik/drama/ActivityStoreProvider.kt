/*
 * Supplies the hosting activity's ViewModelStore when provider is 0, otherwise its default
 * ViewModel creation extras.
 */
package com.zaldavik.drama

class ActivityStoreProvider(val fragment: DramaPlayerFragment, val provider: Int) : Function0<Any> {
    override fun invoke(): Any = when (provider) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
