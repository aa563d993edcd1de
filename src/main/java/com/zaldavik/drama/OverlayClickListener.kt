package com.zaldavik.drama

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zalrono.sticrea.bolbonus.demolisti.monotatio.admissiv.Statio

/**
 * Click listeners of the player overlays and the banner; [kind] picks one: 2 a banner page (the
 * pager's page-click listener gets the page's real position), 15 the title or description of the
 * premium player's controller (its title action gets the drama).
 */
class OverlayClickListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val adapter = owner as BaseRecyclerAdapter<*, *>
                val click = adapter.listener ?: return
                val position = (payload as RecyclerView.ViewHolder).bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION || adapter.items.isEmpty()) return
                click.pageClickListener?.onPageClick(TextStyler.wrapIndex(position, adapter.items.size))
            }
            15 -> (owner as Statio).clickTitle(payload as ParcelableRecord2)
        }
    }
}
