/*
 * A data record for a short play and its episode list that can be written to a Parcel and rebuilt
 * from it. The secondary constructor reads fields in exactly the order writeToParcel writes them,
 * and CREATOR connects the two for the Android runtime.
 */
package com.zaldavik.drama

import android.os.Parcel
import android.os.Parcelable

/**
 * isCollected is the only var, and as a data class property it still takes part in equals and
 * hashCode, so toggling it changes both.
 */
data class ShortPlay2(
    @JvmField val id: Long, val title: String,
    val total: Int,
    val progressState: Int,
    val desc: String,
    val coverImage: String,
    val language: String,
    val episodes: ArrayList<ShortPlayInfo>,
    val totalCollectCount: Int,
    @JvmField var isCollected: Boolean,
    val sType: Int,
    val firstOnlineTime: Long
) : Parcelable {
    /**
     * Strings are read with !!, so a parcel holding a null string throws NullPointerException
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<ShortPlayInfo>().apply {
            parcel.readTypedList(this, ShortPlayInfo.CREATOR)
        },
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeInt(total)
        parcel.writeInt(progressState)
        parcel.writeString(desc)
        parcel.writeString(coverImage)
        parcel.writeString(language)
        // Episodes go through writeTypedList, paired with readTypedList and ShortPlayInfo.CREATOR
        // when reading.
        parcel.writeTypedList(episodes)
        parcel.writeInt(totalCollectCount)
        parcel.writeByte(if (isCollected) 1 else 0)
        parcel.writeInt(sType)
        parcel.writeLong(firstOnlineTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HShortPlay(id=$id, title=$title, total=$total, progressState=$progressState, desc=$desc, " +
            "coverImage=$coverImage, language=$language, episodes=$episodes, " +
            "totalCollectCount=$totalCollectCount, isCollected=$isCollected, sType=$sType, " +
            "firstOnlineTime=$firstOnlineTime)"
    }

    /**
     * Naming the companion CREATOR puts a static CREATOR field on the class, which Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<ShortPlay2> {
        override fun createFromParcel(parcel: Parcel): ShortPlay2 {
            return ShortPlay2(parcel)
        }

        override fun newArray(size: Int): Array<ShortPlay2?> {
            return arrayOfNulls(size)
        }
    }

}
