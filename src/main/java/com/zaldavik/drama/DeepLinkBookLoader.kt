package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/**
 * A deep link's "short" route to the drama [bookId]: the main screen turns to its short-drama feed
 * (page event 2 of [viewModel]) and the drama opens in the player.
 */
class DeepLinkBookLoader(
    private val bookId: String,
    private val viewModel: ScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(2)
        DepstuffActivity.launch(AppContextHolder.getContext(), bookId)
    }
}
