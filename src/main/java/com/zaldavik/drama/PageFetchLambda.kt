/*
 * Forwards playback progress for the listener's cached play to PlaybackReporter.
 */
package com.zaldavik.drama

internal suspend inline fun PageFetchLambda(it: ShortPlayDetailListener, position: Int, milliSeconds: Int, isPlaying: Int){
    PlaybackReporter.report(it.cachedShortPlay, position, milliSeconds, isPlaying)
}
