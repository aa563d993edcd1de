package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

object ItemLoader {
    suspend fun loadItems(key: String, iv: String, batchSize: Int): AdResponse {
        val res = Ref.ObjectRef<java.util.ArrayList<ByteArray>>()
        res.element = arrayListOf()

        return withContext(Dispatchers.Main) {
            LoadItemsLambda(batchSize, key, iv, res).invoke(this)
        }.also {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        }
    }
}
