package com.zaldavik.drama

/** Start options of the video engine (PlaybackInitializer), handed to [PlaybackManager.init]. */
class PlaybackOptions
