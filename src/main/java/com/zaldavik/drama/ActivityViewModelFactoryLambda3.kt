package com.zaldavik.drama

import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the hosting activity's default view model factory.
 */
fun ParentFragment.activityViewModelFactoryProducer(): () -> ViewModelProvider.Factory =
    { requireActivity().defaultViewModelProviderFactory }
