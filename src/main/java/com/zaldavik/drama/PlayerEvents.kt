package com.zaldavik.drama

/** The player's state events posted on [EventBus.post] (ShowRecommendDialogCoroutine posts [PAUSED]). */
enum class PlayerEvents {
    PAUSED,
}
