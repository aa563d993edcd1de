package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** ScenratioActivity's recommend dialog is on screen: reported as the other players' dialogs are ([DialogShownCoroutine]). */
class RecommendDialogShownTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DialogShownCoroutine().run()
    }
}
