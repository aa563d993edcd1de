package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.LanguageCache

/**
 * No-argument functions merged into one class ([kind] selects the body):
 * 7 the attribution start's state: the setup it was built from ([StateHolder] of an SdkSetup),
 * 10 whether the intro slides are the variant with ads (the language was picked, as on the other
 * onboarding screens), 17 the Media3 player's ad policy, 18 its ad rule (first ad, interval) from
 * the remote settings. The others (3 the ad view factory of a default show, 4 a default click,
 * 12 to 14 the analytics lazies, 13 the consent retry) have no work of their own.
 */
class LazyFactory(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    constructor(kind: Int) : this(null, kind)

    override fun invoke(): Any? = when (kind) {
        7 -> (target as StateHolder).secondary
        10 -> LanguageCache.isLanguageSelected()
        17 -> PlayerAdPolicy(ClientConfig2.EXPANDED, ClientConfig2.PANEL)
        18 -> StartupTracker.getSettings().let { AdRuleHelper(it.primaryAdRule, it.secondaryAdRule) }
        else -> Unit
    }
}
