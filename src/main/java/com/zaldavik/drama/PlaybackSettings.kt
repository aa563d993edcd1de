package com.zaldavik.drama

/** The video engine's start settings. */
object PlaybackSettings {
    @JvmField
    val initMessage: String = StringCipher.decode(byteArrayOf(), AppStringKey.KEY)

    /**
     * How VideoEngineHelper picks a quality when the user chose none: 0 by [preferredLevel], 1 the first of the sorted
     * qualities, else the last. Nothing changes it from 0.
     */
    @JvmField
    var strategy: Int = 0

    /** The quality level strategy 0 aims at (5 and 4 pick the second and third of the sorted qualities). */
    @JvmField
    var preferredLevel: Int = 0
}
