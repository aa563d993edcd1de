package com.zaldavik.drama

/** Settings of the video engine's request interceptor. */
class PlaybackInterceptorConfig
