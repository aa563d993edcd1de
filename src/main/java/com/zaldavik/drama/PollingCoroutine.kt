package com.zaldavik.drama

import kotlinx.coroutines.delay

// Waits for the requester's timeout, if it has one, then selects a slot.
private suspend fun ProBonusRequester.pollingCoroutine(config: ProConfig) {
    val timeout = getTimeout(config)
    if (timeout > 0L) {
        delay(timeout)
    }
    selectRandomSlot(false, null)
}
