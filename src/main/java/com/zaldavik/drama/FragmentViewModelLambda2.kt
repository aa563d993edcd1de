/*
 * Supplies the hosting activity's ViewModelStore when kind is 0, and its default creation extras
 * for any other kind.
 */
package com.zaldavik.drama

class FragmentViewModelLambda2<T>(
    val kind: Int,
    val fragment: BaseListFragment,
) : (() -> T) {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    } as T
}
