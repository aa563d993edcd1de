package com.zaldavik.drama

/** The app's general settings file. */
object Storage {
    private val config = BaseConfig(StringCipher.decode(byteArrayOf(), AppStringKey.KEY))

    @JvmStatic
    fun preferences(): BaseConfig = config
}
