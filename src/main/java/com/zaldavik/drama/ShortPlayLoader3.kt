package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ShortPlayLoader3 {

	suspend fun load(target: SessionHolder, playId: String) {
		val item = withContext(Dispatchers.IO) {
			ShortPlayItemFetcher.findByIdSuspend(playId)
		}
		target.playItem = item as Item?

		target.shortPlay = target.playItem?.let { it.getCachedShortPlay() }
		SessionHolder.setupPlayer(target, target.playItem, target.episodeIndex, target.sourceType)
		if (target.shortPlay != null) {
			target.bindObservers()
		}
	}
}
