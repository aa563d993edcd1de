/*
 * Supplies StateViewModel instances built with the factory's name and throws
 * IllegalArgumentException for any other requested class.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CacheViewModelFactory(val name: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when modelClass is StateViewModel or one of its supertypes, so the
        // unchecked cast back to T holds.
        if (modelClass.isAssignableFrom(StateViewModel::class.java)) {
            return StateViewModel(name) as T
        }
        throw IllegalArgumentException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    }

}
