/*
 * Keeps a nullable state LiveData that starts at null, and loadData runs loadItemsCoroutine in
 * viewModelScope, so the load is cancelled when the ViewModel is cleared.
 */
package com.zaldavik.drama

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StateViewModel2 : ViewModel() {
    @JvmField
    val state = MutableLiveData<Any?>(null)

    fun loadData() {
        val enabled = AppFlags.enabled
        StringDecoder.decode(byteArrayOf(3, 10, 66, 64, 81, 87, 10, 17), DecoderKey.key)
        viewModelScope.launch {
            loadItemsCoroutine(this@StateViewModel2)
        }
    }
}
