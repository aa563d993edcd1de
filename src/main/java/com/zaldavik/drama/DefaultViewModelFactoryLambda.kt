/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's default
 * ViewModelProvider.Factory.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

class DefaultViewModelFactoryLambda(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
