package com.zaldavik.drama

import android.os.Parcel
import android.os.Parcelable

/** toString helper of the page load event: the builder, then the flag, then the closing char. */
object ToStringHelper {
    @JvmStatic
    fun appendBooleanAndClose(builder: StringBuilder, value: Boolean, end: Char): String =
        builder.append(value).append(end).toString()
}

/** toString helper of the page state: the builder, then the value, then the closing char. */
object AppendHelper {
    @JvmStatic
    fun finishWith(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun closeWith(builder: StringBuilder, value: Any?, end: Char): String = finishWith(builder, value, end)
}

/** [AppendHelper] under the name the pair classes use. */
typealias TextBuilders = AppendHelper

/** The builder, then [value], then [end], as one string. */
fun StringBuilderUtils.appendAndClose(builder: StringBuilder, value: Any?, end: Char): String =
    builder.append(value).append(end).toString()

/** Folds the map's hash into [acc] the way the generated hashCode of a data class does. */
fun Map<*, *>.hashCombineMap(acc: Int, factor: Int): Int = (acc + hashCode()) * factor

/** Parcel creator of [ShortPlayInfo]; [kind] is the model number the generated creator switched on. */
class ParcelModelCreator(@JvmField val kind: Int) : Parcelable.Creator<ShortPlayInfo> {
    // Reads the fields in the order ShortPlayInfo.writeToParcel writes them
    override fun createFromParcel(parcel: Parcel): ShortPlayInfo = ShortPlayInfo(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte().toInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun newArray(size: Int): Array<ShortPlayInfo?> = arrayOfNulls(size)
}
