/*
 * Reruns LeftDualChange whenever the fragment resumes and cancels it on pause; the call suspends
 * until the fragment is destroyed.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun resumedLifecycleLauncher(viewModel: HomeFragment) {
    viewModel.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        LeftDualChange(viewModel)
    }
}
