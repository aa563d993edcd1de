package com.zaldavik.drama

/** Reports the drama shown at a list position (the first argument) of [adapter] as seen, under report key [key]. */
class AdapterCallbacks(private val adapter: ListAdapter, private val key: Int) : (Any?, Any?) -> Any? {
    override fun invoke(position: Any?, view: Any?): Any? {
        val item = adapter.getItem((position as? Int) ?: return Unit) ?: return Unit
        ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), key, item)
        return Unit
    }
}
