package com.zaldavik.drama

/** An item of the episode pager: an episode's video (type 1) or a loaded native ad (type 2). */
abstract class BaseViewHolder {
    abstract val type: Int

    /** The pager's view type of this item. */
    fun viewType(): Int = type
}
