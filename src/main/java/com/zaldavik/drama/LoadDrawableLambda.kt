/*
 * Suspends while the activity loads the drawable at the summary's cover URL, and returns it.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

suspend fun fetchCover(activity: SmelltioActivity, provider: DramaSummary): Any? {
    return activity.loadDrawable(provider.coverUrl)
}
