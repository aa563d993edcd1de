/*
 * Hands back the activity's default ViewModelProvider.Factory each time it is called, for code
 * that expects a Function0 factory supplier.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

class ActivityViewModelFactory(private val activity: SmelltioActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
