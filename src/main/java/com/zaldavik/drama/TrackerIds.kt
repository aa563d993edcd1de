package com.zaldavik.drama

/** Names of the attribution parameters the tracker keeps (hidden values). */
object TrackerIds {
    @JvmField
    val primaryId: String = StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)

    @JvmField
    val secondaryId: String = StringDecoder.decode(byteArrayOf(), TrackerStringKey.key)
}
