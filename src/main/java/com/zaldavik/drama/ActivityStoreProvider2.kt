/*
 * Returns the host activity's ViewModelStore for kind 0, otherwise its default creation extras,
 * exposing activity-level ViewModel state.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Lambda

class ActivityStoreProvider2(
    private val owner: ExploreFragment,
    private val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.requireActivity().viewModelStore
            else -> owner.requireActivity().defaultViewModelCreationExtras
        }
    }
}
