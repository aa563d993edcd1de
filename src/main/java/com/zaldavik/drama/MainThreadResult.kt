package com.zaldavik.drama

/** The drama and episode ids of an episode-data request, made on the main thread. */
class MainThreadResult(@JvmField val dramaId: String, @JvmField val episodeId: String)
