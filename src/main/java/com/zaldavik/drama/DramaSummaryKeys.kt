package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import j.drama.play.jowosdk.entity.response.DramaInfo

/** The helpers [DramaSummary] is built and read with: the player router's key and the stored JSON of each SDK's drama. */
internal val gson: Gson
    get() = GsonHolder.gson

internal fun shortPlaySourceId(play: ShortPlay): String = ShortPlayUtils.buildPlayKey(play)

internal fun shortPlayToJson(play: ShortPlay): String = GsonHolder.toJson(play)

internal fun dramaInfoSourceId(info: DramaInfo): String = ShortPlayUtils.buildVidKey(info)

internal fun dramaInfoToJson(info: DramaInfo): String = GsonHolder.toJson(info)

internal fun isSameLanguage(first: String, second: String): Boolean = CurrentUserId.isSameLanguage(first, second)

/** The drama's name, as the list report reads it. */
val DramaSummary.name: String get() = title
