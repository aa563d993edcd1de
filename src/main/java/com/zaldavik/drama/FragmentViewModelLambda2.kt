package com.zaldavik.drama

class FragmentViewModelLambda2(
    val kind: Int,
    val fragment: BaseListFragment,
) : (() -> Any) {

    /**
     * requireActivity throws if the fragment is detached. Kind 0 gives the store, and any other
     * kind gives the extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
