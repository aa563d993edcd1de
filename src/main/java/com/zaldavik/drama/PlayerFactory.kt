package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import zalrono.sticrea.bolbonus.unstur.strnuin.Seekvan

/** Creates the short-play detail page (Seekvan) for a drama, its page settings and its listener. */
object PlayerFactory {
    @JvmStatic
    fun create(
        shortPlay: ShortPlay,
        config: PSSDK.DetailPageConfig,
        listener: PSSDK.ShortPlayDetailPageListener
    ): Seekvan = Seekvan().apply { setData(shortPlay, config, listener) }

    @JvmStatic
    fun createPlayer(
        shortPlay: ShortPlay,
        config: PSSDK.DetailPageConfig,
        listener: PSSDK.ShortPlayDetailPageListener
    ): Seekvan = create(shortPlay, config, listener)

    @JvmStatic
    fun createDetailFragment(
        shortPlay: ShortPlay,
        builder: PSSDK.DetailPageConfig.Builder,
        listener: PSSDK.ShortPlayDetailPageListener
    ): Seekvan = create(shortPlay, builder.build(), listener)
}
