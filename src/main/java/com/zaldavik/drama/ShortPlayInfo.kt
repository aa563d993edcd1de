/*
 * Carries one episode's playback data and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every constructor field in declaration order, with isLiked as a single
 * byte. The ParcelModelCreator held in CREATOR rebuilds instances, so it has to read the fields
 * back in that same order.
 */
package com.zaldavik.drama

import android.os.Parcel
import android.os.Parcelable

data class ShortPlayInfo(
    @JvmField val index: Int,
    @JvmField var title: String? = null,            // 标题
    val country: String? = null,
    @JvmField var expireTime: Long = 0L,            // 到期时间
    var viewCount: Int = 0,               // 播放量
    val totalLikeCount: Int = 0,          // 总点赞数
    val isLiked: Boolean = false,          // 是否已喜欢
    @JvmField var playInfoListJson: String? = null,  // PlayInfo 列表（JSON 字符串）
    @JvmField val subtitleUrl: String? = null,       // 字幕 URL
    @JvmField val subtitleLanguage: String? = null   // 字幕语言
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "HEpisodeData(index=$index$title, country=$country, expireTime=$expireTime$viewCount" +
            ", totalLikeCount=$totalLikeCount, isLiked=$isLiked, playInfoListJson=$playInfoListJson" +
            ", subtitleUrl=$subtitleUrl, subtitleLanguage=$subtitleLanguage)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(title)
        parcel.writeString(country)
        parcel.writeLong(expireTime)
        parcel.writeInt(viewCount)
        parcel.writeInt(totalLikeCount)
        // The flag is stored as a byte: 1 for true, 0 for false.
        parcel.writeByte(if (isLiked) 1 else 0)
        parcel.writeString(playInfoListJson)
        parcel.writeString(subtitleUrl)
        parcel.writeString(subtitleLanguage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortPlayInfo> = ParcelModelCreator(3)
    }
}
