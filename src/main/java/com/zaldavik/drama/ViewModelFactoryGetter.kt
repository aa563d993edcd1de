/*
 * Each invocation returns the DamphauActivity's default ViewModelProvider.Factory, so it can be
 * passed wherever a factory-producing lambda is expected.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

class ViewModelFactoryGetter(
    private val activity: DamphauActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
