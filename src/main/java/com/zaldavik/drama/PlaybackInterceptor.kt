package com.zaldavik.drama

/** The video engine's request interceptor, with its settings. */
class PlaybackInterceptor(@JvmField val config: PlaybackInterceptorConfig)
