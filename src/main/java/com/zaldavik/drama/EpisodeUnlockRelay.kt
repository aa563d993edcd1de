package com.zaldavik.drama

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment

/**
 * The unlock callback the premium detail page hands its listener when an episode needs an ad first
 * (PremiumShortPlayDetailFragment.showAdIfNeed): once the episode [item] is unlocked, the page's view holder that
 * asked ([options]) goes on playing.
 */
class EpisodeUnlockRelay : ShortPlayUnlockListener {
    @JvmField
    var fragment: PremiumShortPlayDetailFragment? = null

    @JvmField
    var item: CachedVideoInfo? = null

    @JvmField
    var options: ShortPlayUnlockListener? = null

    override fun onShortPlayUnlocked() {
        options?.onShortPlayUnlocked()
    }
}
