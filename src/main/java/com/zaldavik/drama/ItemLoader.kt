/*
 * Runs the top-level loadItems on the main dispatcher with the batch size, key, iv and a fresh
 * empty list holder cast to the NativeAdItem list type, and returns whatever that call returns.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

object ItemLoader {
    /** The loader itself, as CoroutineGate reaches it. */
    @JvmField
    val instance = this

    suspend fun loadItems(key: String, iv: String, batchSize: Int): Any? {
        val res = Ref.ObjectRef<java.util.ArrayList<ByteArray>>()
        res.element = arrayListOf()

        return withContext(Dispatchers.Main) {
            com.zaldavik.drama.loadItems(batchSize, key, iv, res as Ref.ObjectRef<List<NativeAdItem>?>)
        }.also {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        }
    }
}
