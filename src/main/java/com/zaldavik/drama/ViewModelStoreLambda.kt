package com.zaldavik.drama

/** Supplies the activity's ViewModel store (kind 0) or its default creation extras. */
class ViewModelStoreLambda(private val fragment: ListFragment, 
                            private val kind: Int) : () -> Any {
    /**
     * Any kind other than 0 yields the creation extras; requireActivity throws if the fragment is
     * not attached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
