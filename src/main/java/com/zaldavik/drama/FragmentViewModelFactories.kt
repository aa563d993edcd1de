package com.zaldavik.drama

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The hosting activity's default view model factory (DramaPlayerFragment5's detail view model). */
fun Fragment.activityViewModelFactory(): ViewModelProvider.Factory = requireActivity().defaultViewModelProviderFactory
