/*
 * Supplies the activity's default ViewModelProvider.Factory, read from the activity each time it
 * is invoked.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

class ViewModelFactoryProvider2(@JvmField val activity: VirtiativActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
