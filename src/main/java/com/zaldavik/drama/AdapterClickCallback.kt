package com.zaldavik.drama

import android.view.View

/**
 * A click on a page chip of the episode picker: the chip becomes the selected one and the episode
 * grid scrolls to the page's first episode.
 */
class AdapterClickCallback(
    kind: Int,
    private val pages: PageAdapter2,
    private val dialog: EpisodePickerDialog
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseListAdapter2<*, *>, view: View, position: Int) {
        pages.setSelectedPosition(position)
        val page = pages.getItem(position) ?: return
        dialog.scrollToItem(page.first)
    }
}
