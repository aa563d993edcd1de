package com.zaldavik.drama

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import zalrono.absuespoi.restescu.populipa.Embemica
import zalrono.absuespoi.restescu.populipa.Erodea
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.demolisti.possenou.Objepoll
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

/**
 * Actions of the players' screens, picked by [kind]. For the premium player (ScenratioActivity):
 * 2 a tap on the native ad between episodes goes on to the next page, 3 the swipe guide over the
 * native ad was followed (it shows no more), 5 the top bar's back button. For the Media3 player
 * (VirtiativActivity) the native ad's guide, end and close actions are [ActionDispatcher2]'s.
 */
class ActionHandler3(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Unit {
    private var action: (() -> Any?)? = null

    /** The guide over the native ad was swiped: it goes, and the pending close runs. */
    constructor(guide: Objepoll, activity: VirtiativActivity, pending: Ref.ObjectRef<*>, kind: Int) : this(activity, kind) {
        action = ActionDispatcher2(guide, activity, pending, 0)
    }

    /** The native ad ended: the pager goes on. */
    constructor(pager: ViewPager2?, adView: Embemica, activity: VirtiativActivity) : this(activity, 1) {
        action = ActionDispatcher2(pager, adView, activity)
    }

    /** The native ad at [position] closes: its guide shows and the swipe is handed on. */
    constructor(position: Int, guide: Erodea, adView: Embemica, activity: VirtiativActivity) : this(activity, 2) {
        action = ActionDispatcher2(position, guide, adView, activity)
    }

    override fun invoke() {
        val delegate = action
        if (delegate != null) {
            delegate()
            return
        }
        val activity = target as ScenratioActivity
        when (kind) {
            2 -> activity.getViewPager2()?.let { pager ->
                pager.setCurrentItem(pager.currentItem + 1, true)
                pager.isUserInputEnabled = true
            }
            3 -> activity.isOverGuideNat = true
            5 -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
