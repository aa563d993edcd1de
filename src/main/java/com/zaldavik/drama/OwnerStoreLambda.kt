package com.zaldavik.drama

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerStoreLambda(
    val  `$vmWorkaroundOwner`: Lazy<ViewModelStoreOwner?>,
    val  `$viewModelStoreProducer`: Int
) : Lambda<Any>(0), Function0<Any> {

  override fun invoke(): Any {
    return when (`$viewModelStoreProducer`) {
      0 -> `$vmWorkaroundOwner`.value!!.getViewModelStore()
      1 -> `$vmWorkaroundOwner`.value!!.getViewModelStore()
      2 -> `$vmWorkaroundOwner`.value!!.getViewModelStore()
      3 -> `$vmWorkaroundOwner`.value!!.getViewModelStore()
      4 -> `$vmWorkaroundOwner`.value!!.getViewModelStore()
      5 -> `$vmWorkaroundOwner`.value!!.getViewModelStore()
      else -> `$vmWorkaroundOwner`.value!!.getViewModelStore()
    }
  }
}
