package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider
import app.shell.ui.host.main.HostActivity

class DefaultViewModelFactoryLambda(
    val activity: HostActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
