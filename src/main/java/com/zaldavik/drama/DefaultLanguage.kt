package com.zaldavik.drama

/** Log tag and logging of the premium short-play player. */
object DefaultLanguage {
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), StringKeys.KEY)

    @JvmField
    val value: String = TAG

    @JvmStatic
    val code: DefaultLanguage
        get() = this

    @JvmStatic
    fun log(message: Any?) {
        Logger2.setThreadLocalForAll(TAG)
        Logger2.log(message.toString())
    }
}
