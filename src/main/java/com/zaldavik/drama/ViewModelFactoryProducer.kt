package com.zaldavik.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Factory producer for a ViewModelLazy: the activity's default ViewModel factory. */
class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
