package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// Runs the block each time the owner reaches RESUMED
@Suppress("UNCHECKED_CAST")
suspend fun ShortPlayFragment2.repeatOnResume() {
    detailFragment?.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        LogEventLambda3(this, null) as suspend CoroutineScope.() -> Unit
    )
}
