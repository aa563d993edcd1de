package com.zaldavik.drama

/** The app's switches that the main screen reads. */
object DramaUtils {
    /**
     * The debugging switch that makes the main screen reload its dramas each time one is opened (kept in the
     * app's preferences under its hidden key; off until set).
     */
    @JvmStatic
    fun isFakeDataSwitchOn(): Boolean =
        AppUtils2.loadConfig().getValue(false, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) as Boolean
}
