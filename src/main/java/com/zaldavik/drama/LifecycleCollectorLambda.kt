package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleCollectorLambda(private val fragment: BaseListFragment) {
    suspend operator fun invoke() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
        val str = Lifecycle.State.STARTED
        val collectBlock = StateFlowCollectLambda(fragment)
        return viewLifecycleOwner.repeatOnLifecycle(str, collectBlock)
    }
}
