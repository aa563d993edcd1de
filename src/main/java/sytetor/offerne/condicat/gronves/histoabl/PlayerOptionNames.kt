package sytetor.offerne.condicat.gronves.histoabl

import com.zaldavik.drama.AdPlacementConfig
import com.zaldavik.drama.ImageOptions
import com.zaldavik.drama.PlaybackConfig
import com.zaldavik.drama.Resolution2

/*
 * The names Adminaximu gives the fields of its page options ([ImageOptions], built from
 * ImageRequestOptions by DetailActionHandler and VideoLoadLambda). Each one is read where the
 * builders set it: maxSize is the episode to start at (1 unless a jump is asked; EpisodeListAdapter
 * compares it with the episode index), maxHeight the second to start at (-1: none), timeoutMillis the
 * delay before immersive mode (10 000 ms), loader the ad host that NativeAdInserter takes.
 */

/** The episode the pager starts at. */
internal val ImageOptions.startPosition: Int get() = resizeWidth

/** The second the start episode begins at; negative when the stored progress is to be used. */
internal val ImageOptions.startTimeSeconds: Int get() = resizeHeight

/** How long the controls stay before immersive mode, in milliseconds (0: never). */
internal val ImageOptions.duration: Long get() = fadeDuration

/** The ad host of the page (null: no ads between episodes). */
internal val ImageOptions.playerConfig: AdPlacementConfig? get() = placeholder

/**
 * One episode only, played over and over (ImageRequestOptions.animated, set by none of the builders: off): when off,
 * pulling past the end of an episode turns to the next page.
 */
internal val ImageOptions.looping: Boolean get() = fadeIn

/** Whether the bottom extra view shows (ImageRequestOptions.cacheEnabled: both builders hide it). */
internal val ImageOptions.showBottom: Boolean get() = centerCrop

/** The qualities the current source offers (the player state's tracks, sorted by MediaItems). */
internal val PlaybackConfig.supportedResolutions: List<Resolution2> get() = tracks
