package com.zaldavik.drama

import kotlin.jvm.functions.Function0

/** Supplies the activity's view model store or creation extras, or the fragment itself, by [index]. */
class ViewModelStoreLambda2(
    private val fragment: HomeFragment,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        3 -> fragment.requireActivity().defaultViewModelCreationExtras
        4 -> fragment
        else -> fragment
    }
}
