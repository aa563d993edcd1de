/*
 * On each call returns from the fragment's host activity its ViewModelStore when kind is 0, and
 * its default creation extras for any other kind.
 */
package com.zaldavik.drama

internal class FragmentViewModelProvider(
    private val fragment: TabbedPlayFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
