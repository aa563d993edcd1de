package com.zaldavik.drama

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment

/**
 * The premium detail page's immersive mode asked for by the app (requestStartImmersiveMode / requestStopImmersiveMode),
 * run on the main thread: from then on the page leaves the mode to the app (manual control); [kind] 0 enters the
 * mode, 1 leaves it at once. The task's name is the log tag of the request.
 */
class ImmersiveModeTask(
    private val fragment: PremiumShortPlayDetailFragment,
    tag: String,
    private val kind: Int,
) : Task3(tag) {
    override fun run() {
        PremiumShortPlayDetailFragment.markManualControlImmersiveMode(fragment)
        when (kind) {
            0 -> PremiumShortPlayDetailFragment.dispatchStartImmersiveMode(fragment)
            else -> PremiumShortPlayDetailFragment.dispatchForceStopImmersiveMode(fragment)
        }
    }
}
