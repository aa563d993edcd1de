/*
 * Supplies the host activity's default ViewModel factory on demand; call it only while the
 * fragment is attached, because requireActivity throws otherwise.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda2(
    val dramaPlayerFragment: DramaPlayerFragment5
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val requireActivity =
            dramaPlayerFragment.requireActivity()
        return requireActivity.defaultViewModelProviderFactory
    }
}
