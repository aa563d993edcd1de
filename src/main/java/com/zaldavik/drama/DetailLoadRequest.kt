package com.zaldavik.drama

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment
import java.lang.ref.WeakReference

/**
 * The answer of the premium detail page's request for the play data of episodes [startIndex] to
 * startIndex + count - 1 (PremiumShortPlayDetailFragment.requestPlayUrl): the loaded episodes go to the page, if it
 * is still there; on failure the episodes leave the page's set of requested ones ([result]) so that they are asked
 * for again.
 */
class DetailLoadRequest : ResultCallback4 {
    @JvmField
    var startIndex = 0

    @JvmField
    var count = 0

    @JvmField
    var result: MutableSet<Int>? = null

    @JvmField
    var fragment: WeakReference<PremiumShortPlayDetailFragment>? = null

    override fun handle(entries: EntryList) {
        val page = fragment?.get() ?: return
        PremiumShortPlayDetailFragment.dispatchRequestDetailSuccess(page, entries)
    }

    override fun onResult(error: ErrorResult) {
        val requested = result ?: return
        for (i in startIndex until startIndex + count) {
            requested.remove(i)
        }
    }
}
