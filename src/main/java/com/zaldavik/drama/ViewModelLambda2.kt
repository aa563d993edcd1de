/*
 * A no-argument function that returns the activity's view model store for kind 0 or 2, and its
 * default creation extras for every other kind.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Lambda
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

class ViewModelLambda2 internal constructor(
    private val activity: DamphauActivity,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
