package com.zaldavik.drama

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentStoreLambda(
    val `$this_viewModels`: DramaPlayerFragment3,
    val  `$viewModelStoreProducer`: Int
) : Lambda<Any>(0), Function0<Any> {

  override fun invoke(): Any {
   return when (`$viewModelStoreProducer`) {
     0 -> `$this_viewModels`.requireActivity().getViewModelStore()
     1 -> `$this_viewModels`.requireActivity().getDefaultViewModelCreationExtras()
     2 -> `$this_viewModels`.requireActivity().getViewModelStore()
     3 -> `$this_viewModels`.requireActivity().getDefaultViewModelCreationExtras()
      else -> `$this_viewModels`
   }
  }
}
