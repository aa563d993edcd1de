package com.zaldavik.drama

import androidx.activity.ComponentActivity

/**
 * Producer for a ViewModelLazy scoped to [activity]: kind 0 gives its ViewModelStore,
 * kind 1 its default CreationExtras.
 */
class ActivityStoreLambda<T>(private val activity: ComponentActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    } as T
}
