/*
 * Chooses a value for a fragment by selector: 0 or 2 give the host activity's ViewModelStore, 1 or
 * 3 its default creation extras, and any other number returns the fragment itself.
 */
package com.zaldavik.drama

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentStoreLambda(
    val `$this_viewModels`: DramaPlayerFragment3,
    val  `$viewModelStoreProducer`: Int
) : Lambda<Any>(0), Function0<Any> {

  override fun invoke(): Any {
   return when (`$viewModelStoreProducer`) {
     0 -> `$this_viewModels`.requireActivity().viewModelStore
     1 -> `$this_viewModels`.requireActivity().defaultViewModelCreationExtras
     2 -> `$this_viewModels`.requireActivity().viewModelStore
     3 -> `$this_viewModels`.requireActivity().defaultViewModelCreationExtras
      else -> `$this_viewModels`
   }
  }
}
