/*
 * Supplies a ViewModelStore from a lazily resolved owner. Every selector branch returns the same
 * owner's store, so the number never changes the result. The first call forces the Lazy, and !!
 * throws NullPointerException if the owner resolves to null.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerStoreLambda(
    val  `$vmWorkaroundOwner`: Lazy<ViewModelStoreOwner?>,
    val  `$viewModelStoreProducer`: Int
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

  override fun invoke(): ViewModelStore {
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
