/*
 * Suspends to load the milshel drawable resource through the given activity's loadDrawable.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

class ActivityDrawableLoader(val activity: SmelltioActivity) {

    suspend fun load(): Any? {
        return activity.loadDrawable(R.drawable.milshel)
    }
}
