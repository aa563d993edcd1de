/*
 * Pairs a key string with a string-to-string map so that it can travel in a Parcel. Reading it
 * back is left to the shared SharedParcelCreator(10).
 */
package com.zaldavik.drama

import android.os.Parcel
import android.os.Parcelable

data class ExtrasKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    /**
     * Writes the key, then the map size, then each key and value in turn, so a reader must consume
     * them in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        extras.forEach { entry ->
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
    }

    companion object {
        @java.lang.Deprecated
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ExtrasKey> =
            SharedParcelCreator(10) as Parcelable.Creator<ExtrasKey>
    }

}
