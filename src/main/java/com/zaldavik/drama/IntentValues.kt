package com.zaldavik.drama

/** Values the app's notification intents carry; hidden strings. */
object IntentValues {
    /** Tells the opened screen that it was started from the playback notification. */
    @JvmField
    val launchSource: String = StringDecoder.xorDecode(byteArrayOf(), ExtraKeys.key)
}
