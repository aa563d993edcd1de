package com.zaldavik.drama

data class ValueHolder2(@JvmField val value: Any?) : BaseKey() {
    override fun toString(): String =
        "${StringDecoder.xorDecode(byteArrayOf(), ModelKeys.key)}$value)"

    /** The hash of what it holds, as models take it. */
    fun hash(): Int = hashCode()

    companion object {
        /** A holder of nothing: the default where a model names one. */
        @JvmField val DEFAULT = ValueHolder2(null)

        /** What [DEFAULT] holds. */
        val value: Any? get() = DEFAULT.value
    }
}
