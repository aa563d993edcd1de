package com.zaldavik.drama

import android.webkit.URLUtil

/** Whether a cached drama's cover address is not a network URL, so its card cannot show. */
class BrokenUrlDetector(private val kind: Int) : (DramaSummary) -> Boolean {
    override fun invoke(summary: DramaSummary): Boolean = !URLUtil.isNetworkUrl(summary.coverUrlFinal)
}
