/*
 * Supplies the activity's default ViewModelProvider.Factory as a Function0, read again from the
 * activity on each invoke call.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity

internal class DefaultFactoryProducer(private val activity: MashadActivity) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
