/*
 * Returns, by index, objects taken from the fragment or its host activity: indexes 0 and 2 give
 * the activity's view model store, 1 and 3 its default creation extras, and any other index the
 * fragment itself.
 */
package com.zaldavik.drama

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelLambda(val fragment: DramaPlayerFragment5, val index: Int): Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        when (index) {
            // requireActivity throws if the fragment is not attached to an activity.
            0 -> {
                return this.fragment.requireActivity().viewModelStore
            }
            1 -> {
                return this.fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return this.fragment.requireActivity().viewModelStore
            }
            3 -> {
                return this.fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                // Any index outside 0 to 3, negatives included, falls through to here.
                return this.fragment
            }
        }
    }
}
