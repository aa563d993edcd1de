/*
 * Fetches the play item by id on IO, then stores it and its cached short play on the fragment. It
 * sets up the player even when the item is null, and binds observers only if a short play was
 * cached.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ShortPlayLoader3 {

	suspend fun load(target: DramaPlayerFragment5, playId: String) {
		val item = withContext(Dispatchers.IO) {
			ShortPlayItemFetcher.findByIdSuspend(playId)
		}
		target.playItem = item

		target.shortPlay = target.playItem?.let { it.getCachedShortPlay() }
		target.setupPlayer(target.playItem, target.episodeIndex, target.sourceType)
		if (target.shortPlay != null) {
			target.bindObservers()
		}
	}
}
