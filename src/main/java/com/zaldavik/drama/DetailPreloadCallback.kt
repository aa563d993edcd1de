package com.zaldavik.drama

import java.lang.ref.WeakReference

/**
 * How the preload of a premium detail page ended ([ShortPlayDetailFragment2.prepareDetailFragment]): a failure goes to
 * the page's [ShortPlayDetailFragment2.handleEvent] (code 10013 asks for a reload). [zz5z2] is the page's position in
 * its pager and [Z2Z] the page, held weakly; the builder sets both under these names.
 */
class DetailPreloadCallback : ResultCallback8 {
    @JvmField
    var zz5z2: Int = 0

    @JvmField
    var Z2Z: WeakReference<ShortPlayDetailFragment2>? = null

    override fun onSuccess() {
    }

    override fun onError(error: ErrorResult) {
        Z2Z?.get()?.handleEvent(error)
    }
}
