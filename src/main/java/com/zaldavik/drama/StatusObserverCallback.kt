package com.zaldavik.drama

import kotlinx.coroutines.launch

/** Network changes seen at start: once the internet is back, ad loads held back go ahead. */
class StatusObserverCallback(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        if (available && AdWarmup.pending.compareAndSet(true, false)) {
            AdWarmup.scope.launch(block = AdWarmupTask(2, null))
        }
    }
}
