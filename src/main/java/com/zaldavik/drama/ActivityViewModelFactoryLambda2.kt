package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda2(@JvmField val fragment: SessionHolder) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
