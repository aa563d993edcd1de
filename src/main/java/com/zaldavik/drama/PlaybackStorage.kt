package com.zaldavik.drama

/** Where the video engine keeps its cache. */
class PlaybackStorage
