package com.zaldavik.drama

import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

/**
 * The answer of the ad shown before a locked episode (NativeAdManager.attachToActivity's callback), by [kind].
 * Kind 7, Player B (DetailPlaybackController.showAdIfNeed): the episode is unlocked for [listener], the page's top
 * views come back and the ad scene's resources are released, as ActionHandler2 kinds 0 and 4 do for Players C and A.
 */
class UnlockCallbackAction(
    private val kind: Int,
    private val listener: ShortPlayUnlockListener,
    private val owner: Any?,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            7 -> {
                listener.onShortPlayUnlocked()
                val activity = (owner as DetailPlaybackController).activity as ScenratioActivity
                activity.setTopViewAlpha(1.0f)
                NativeLayoutBinder.releaseResources(activity.playerAdPolicy.state)
            }
        }
        return Unit
    }
}
