package com.zaldavik.drama

/** The drama and the episode a [CollectControl] status is set for. */
class ExtraInfo(@JvmField val shortPlay: ShortPlay2, @JvmField val episode: ShortPlayInfo)
