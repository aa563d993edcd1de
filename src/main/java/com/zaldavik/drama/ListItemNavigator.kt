package com.zaldavik.drama

import android.content.Context
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/** Opens a drama of the home screen's list in its player (the router picks the player by the drama's id). */
class ListItemNavigator(private val context: Context?) : (DramaSummary) -> Unit {
    override fun invoke(item: DramaSummary) {
        val ctx = context ?: return
        DepstuffActivity.launch(ctx, item.sourceId)
    }
}
