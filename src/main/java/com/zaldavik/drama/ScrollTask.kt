package com.zaldavik.drama

/** Finishes a jump to the top of a list once it has laid out again: a smooth scroll to [position]. */
class ScrollTask(private val position: Int, private val fragment: BaseListFragment) : Runnable {
    override fun run() {
        fragment.binding.recyclerView.smoothScrollToPosition(position)
    }
}
