package com.zaldavik.drama

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel creator shared by the parcelable classes; [kind] tells which class it makes. Only
 * [ExtrasKey] (kind 10) uses it.
 */
class SharedParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /** Reads the fields in the order [ExtrasKey.writeToParcel] writes them. */
    override fun createFromParcel(parcel: Parcel): Any {
        val key = parcel.readString()!!
        val size = parcel.readInt()
        val extras = LinkedHashMap<String, String>(size)
        repeat(size) { extras[parcel.readString()!!] = parcel.readString()!! }
        return ExtrasKey(key, extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = arrayOfNulls<ExtrasKey>(size) as Array<Any?>
}
