package com.zaldavik.drama

/** An event of a MediaPlayer that a [MediaPlayerEventListener] hears: the wrapper that heard it ([SeekCompleteListenerWrapper]). */
interface PlayerEvent
