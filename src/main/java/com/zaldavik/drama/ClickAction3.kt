package com.zaldavik.drama

/**
 * The one-argument dispatching lambda that VideoPlayerView (kind 14: show a playback error) and
 * DiskCacheHolder receive: the same class as [JobCallback], which holds those bodies.
 */
typealias ClickAction3 = JobCallback
