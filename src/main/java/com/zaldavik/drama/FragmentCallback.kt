package com.zaldavik.drama

/** Reports the drama shown at a row (the first argument) of the category list as seen, under report key [key]. */
class FragmentCallback(private val fragment: ListFragment, private val key: Int) : (Any?, Any?) -> Any? {
    override fun invoke(position: Any?, view: Any?): Any? {
        val item = fragment.getDataState().getItem((position as? Int) ?: return Unit) ?: return Unit
        ProcessTraceHelper.reportIntValue(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), key, item)
        return Unit
    }
}
