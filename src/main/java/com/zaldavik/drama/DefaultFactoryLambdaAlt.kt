/*
 * Supplies the hosting activity's default ViewModel factory to an AdArgsFragment as a
 * zero-argument function; calling it before the fragment is attached throws.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultFactoryLambdaAlt(@JvmField val f: AdArgsFragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = f.requireActivity().defaultViewModelProviderFactory
}
