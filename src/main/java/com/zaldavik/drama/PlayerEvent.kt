package com.zaldavik.drama

/** An event of a MediaPlayer that a [MediaPlayerEventListener] hears. */
class PlayerEvent
