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
      0 -> `$vmWorkaroundOwner`.value!!.viewModelStore
      1 -> `$vmWorkaroundOwner`.value!!.viewModelStore
      2 -> `$vmWorkaroundOwner`.value!!.viewModelStore
      3 -> `$vmWorkaroundOwner`.value!!.viewModelStore
      4 -> `$vmWorkaroundOwner`.value!!.viewModelStore
      5 -> `$vmWorkaroundOwner`.value!!.viewModelStore
      else -> `$vmWorkaroundOwner`.value!!.viewModelStore
    }
  }
}
