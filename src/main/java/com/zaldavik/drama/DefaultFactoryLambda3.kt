/*
 * Supplies the given activity's default ViewModelProvider.Factory, read fresh from the activity
 * each time it is invoked.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider

import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

class DefaultFactoryLambda3(private val activity: ScenratioActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
