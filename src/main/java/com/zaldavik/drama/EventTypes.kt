package com.zaldavik.drama

/** Keys of the app-wide events posted through EventLiveData; the names are hidden values. */
object EventTypes {
    @JvmField
    val CLEAR_CACHE: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
}
