/*
 * Supplies, on each call, either the activity's view model store (kind 0) or, for any other kind,
 * its default creation extras.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

class ActivityViewModelGetter(
    private val activity: VirtiativActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }

}
