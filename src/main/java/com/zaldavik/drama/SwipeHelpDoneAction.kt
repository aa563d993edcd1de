/*
 * Runs when the swipe help for a pager position is finished, in one of three activity types chosen
 * by branch. Each branch logs an event and turns off user swiping on the activity's ViewPager2. It
 * then runs the pending callback or hides the helper view. It drops the position's pending show
 * action and marks it done, then refreshes the activity's pager state.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import zalrono.absuespoi.restescu.populipa.Erodea
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity
import zalrono.sticrea.bolbonus.stemeste.FroespecActivity

/**
 * completedFlag and callbackRef are Ref holders shared with the creator of this action, so their
 * values are read when invoke runs, not at construction.
 */
class SwipeHelpDoneAction(
    private val activity: FroespecActivity<*>,
    private val completedFlag: Ref.BooleanRef,
    private val position: Int,
    private val callbackRef: Ref.ObjectRef<out Function0<*>?>,
    private val helper: Erodea,
    private val branch: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Branch 0 expects DepstuffActivity, 1 expects ScenratioActivity and any other value
        // LatenlatActivity; a mismatch throws ClassCastException.
        when (branch) {
            0 -> {
                val key = ByteKeys.key
                val s = StringDecoder.xorDecode(byteArrayOf(), key)
                StartupTracker.trackEvent(s)
                val depstuff = activity as DepstuffActivity
                // A null pager is skipped by the safe call, leaving swiping unchanged.
                depstuff.viewPager2?.isUserInputEnabled = false
                val unused = StringDecoder.xorDecode(byteArrayOf(), key)
                val unused2 = StringDecoder.xorDecode(byteArrayOf(), key)
                StringDecoder.xorDecode(byteArrayOf(), key)
                // When completed, the callback must be set, since !! throws NullPointerException
                // on null; branch 1 skips a null callback instead.
                if (completedFlag.element) {
                    callbackRef.element!!.invoke()
                } else {
                    ViewUtils3.makeGone(helper)
                }
                // Both collections change before the refresh call below, so that call runs after
                // the position is marked done.
                depstuff.doOnNatShowAtPagerPosition.remove(position)
                depstuff.episodeNativeFirstSwipeHelpDone.add(position)
                val unused3 = StringDecoder.xorDecode(byteArrayOf(), key)
                ViewMarginHelper.refreshNativeAdPositions(depstuff)
            }

            1 -> {
                val key = ByteKeys.key
                val s = StringDecoder.xorDecode(byteArrayOf(), key)
                StartupTracker.trackEvent(s)
                val scenratio = activity as ScenratioActivity
                scenratio.getViewPager2()?.isUserInputEnabled = false
                Logger2.log(StringDecoder.xorDecode(byteArrayOf(), key))
                val unused4 = StringDecoder.xorDecode(byteArrayOf(), key)
                StringDecoder.xorDecode(byteArrayOf(), key)
                if (completedFlag.element) {
                    callbackRef.element?.invoke()
                } else {
                    ViewUtils3.makeGone(helper)
                }
                scenratio.doOnNatShowAtPagerPosition.remove(position)
                scenratio.episodeNativeFirstSwipeHelpDone.add(position)
                val unused5 = StringDecoder.xorDecode(byteArrayOf(), key)
                // This activity uses a different helper for the final pager update than the other
                // two branches.
                ViewMarginHelper2.sortEpisodePositions(scenratio)
            }

            else -> {
                val key = ByteKeys.key
                val s = StringDecoder.xorDecode(byteArrayOf(), key)
                StartupTracker.trackEvent(s)
                val latenlat = activity as LatenlatActivity
                // The pager is looked up through DramaViewUtils rather than read from a property.
                DramaViewUtils.findViewPager(latenlat)?.isUserInputEnabled = false
                val unused6 = StringDecoder.xorDecode(byteArrayOf(), key)
                val unused7 = StringDecoder.xorDecode(byteArrayOf(), key)
                StringDecoder.xorDecode(byteArrayOf(), key)
                if (completedFlag.element) {
                    callbackRef.element!!.invoke()
                } else {
                    ViewUtils3.makeGone(helper)
                }
                latenlat.doOnNatShowAtPagerPosition.remove(position)
                latenlat.episodeNativeFirstSwipeHelpDone.add(position)
                val unused8 = StringDecoder.xorDecode(byteArrayOf(), key)
                DramaViewUtils.resetPagerState(latenlat)
            }
        }
    }
}
