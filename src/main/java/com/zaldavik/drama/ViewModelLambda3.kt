/*
 * Supplies the activity's ViewModelStore when index is 0, and its default creation extras for any
 * other index.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

public class ViewModelLambda3(val activity: SmelltioActivity, val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
