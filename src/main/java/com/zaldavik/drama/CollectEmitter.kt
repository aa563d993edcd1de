/*
 * Routes each value emitted by a flow to one of twelve handlers, chosen by the `switchingJob`
 * passed to the constructor, and casts `target` and `value` to the types that branch expects.
 * Branches 0, 1, 5 and 6 take a Pair of an id and a Boolean: they act only when the first element
 * equals the host's current `sourceId`, store the Boolean in a `hidden` flag, and in most of them
 * copy it onto an item and rebind the view with id `play_collect_view`. The other branches pass
 * the value to the UI or a worker: expanding an app bar, setting a title, switching a pager page,
 * restarting a countdown, running a tracking handler or publishing a `DramaSummary`. The collector
 * keeps no state beyond its two constructor fields, and a `switchingJob` paired with the wrong
 * target or value type fails with a ClassCastException at the first cast.
 */
package com.zaldavik.drama

import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector
import zalrono.sticrea.bolbonus.compitio.furnit.Choleeris
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Tacklgoal
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity
import zalrono.sticrea.bolbonus.desitim.infosanc.Recumbe

/**
 * Shared flow collector; [switchingJob] selects which handler of [target] receives the emitted value.
 */
class CollectEmitter(
    @JvmField val target: Any?,
    @JvmField val switchingJob: Int
) : FlowCollector<Any?> {
    /**
     * Any `switchingJob` outside 0..10 falls to the last branch, which expects a SmelltioActivity
     * target.
     */
    override suspend fun emit(value: Any?) {
        when (switchingJob) {
            0 -> {
                // A value that is not a Pair, or whose parts are not a String and a Boolean,
                // throws here before anything is changed.
                val pair = value as Pair<*, *>
                val string = pair.component1() as String
                val boolean2 = pair.component2() as Boolean
                val pl = target as TellaToFragment
                val u = pl.timerCallback
                // If `timerCallback` is null, `u?.sourceId` is null and a String never equals it,
                // so the emission is ignored.
                if (string == u?.sourceId) {
                    val logger = Logger2.logger
                    logger.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    val u1 = pl.timerCallback
                    if (u1 != null) {
                        u1.hidden = boolean2
                    }
                    val m = pl.playbackStateHolder
                    if (m != null) {
                        // The flag is read back from `timerCallback`, so `isCollected` becomes
                        // false if that object is absent.
                        m.isCollected = u1?.hidden ?: false
                        val addViewToScene = pl.playerView
                        if (addViewToScene != null) {
                            // The rebind happens only when the player view and the collect view
                            // both exist, and it runs after `isCollected` is updated so the view
                            // shows the new value.
                            val pending = addViewToScene.findViewAtPosition(R.id.play_collect_view) as Choleeris?
                            pending?.bindItemData(m, pl.playbackMode)
                        }
                    }
                }
            }
            1 -> {
                val pair = value as Pair<*, *>
                val first = pair.first
                val sh = target as ShortPlayHostFragment
                val sourceId = sh.viewModel?.sourceId
                val booleanValue2 = first == sourceId
                if (booleanValue2) {
                    val logger = Logger2.logger
                    logger.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    pair.toString()
                    val u2 = sh.viewModel
                    if (u2 != null) {
                        u2.hidden = pair.second as Boolean
                    }
                    val u3 = sh.viewModel
                    val shortPlayVideo = sh.playerFragment
                    if (shortPlayVideo != null) {
                        val playVideo = sh.playItem
                        if (playVideo != null) {
                            // Because this falls back to false when `viewModel` is missing, a
                            // stale item is shown as not collected rather than left unchanged.
                            playVideo.enabled = u3?.hidden ?: false
                            val pending = shortPlayVideo.findViewAtPosition(R.id.play_collect_view) as Recumbe?
                            pending?.bindItemData(shortPlayVideo, playVideo, 1)
                        }
                    }
                }
            }
            2 -> {
                value as Unit
                (target as ScreenBinding).appBar.setExpanded(true)
            }
            3 -> {
                // The value is compared by identity, so only the `CountdownDone` object itself
                // triggers a restart and any other emission is ignored.
                if (value === CountdownDone) {
                    val page = target as HomeFragment
                    val job = page.job
                    // The restart runs only when no job exists or the job is no longer active; a
                    // countdown that is still running is left alone.
                    if (job == null || !job.isActive) {
                        val distributorData2 = page.job
                        if (distributorData2 != null) {
                            // Cancelling a job that has already finished has no effect; this only
                            // drops a job that is not active.
                            distributorData2.cancel(null)
                        }
                        page.updateEmptyState()
                        CountdownViewModel.restartCountdown(page.countdownViewModel)
                        // The banner advances only when the page has data, so an empty page
                        // restarts the countdown without paging.
                        if (!page.hasNoData) {
                            page.binding.banner.nextPage()
                        }
                    }
                }
            }
            4 -> {
                value as Pair<*, *>
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val stateViewModel = target as StateViewModel3
                // Both flags must hold non-null Booleans, or the cast throws. The three calls
                // below cover loading and visible, loading but hidden, and not loading.
                val booleanValue4 = stateViewModel.isLoading.value as Boolean
                val booleanValue5 = stateViewModel.isVisible.value as Boolean
                if (booleanValue4) {
                    if (booleanValue5) {
                        stateViewModel.setText(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    } else {
                        stateViewModel.setText(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    }
                } else {
                    stateViewModel.setText(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                }
            }
            5 -> {
                val pair = value as Pair<*, *>
                val first = pair.first
                val adhost = target as DramaPlayerFragment4
                val sourceId = adhost.viewModel?.sourceId
                val booleanValue6 = first == sourceId
                if (booleanValue6) {
                    val u4 = adhost.viewModel
                    if (u4 != null) {
                        // Unlike branches 0, 1 and 6, this branch only records the flag and
                        // rebinds no view.
                        u4.hidden = pair.second as Boolean
                    }
                }
            }
            6 -> {
                val pair = value as Pair<*, *>
                val first = pair.first
                val sh = target as ShortPlayFragment2
                val sourceId = sh.viewPagerAdapter?.sourceId
                val booleanValue7 = first == sourceId
                if (booleanValue7) {
                    val u5 = sh.viewPagerAdapter
                    if (u5 != null) {
                        u5.hidden = pair.second as Boolean
                    }
                    val u6 = sh.viewPagerAdapter
                    val shortPlayVideo = sh.detailFragment
                    if (shortPlayVideo != null) {
                        val playVideo = sh.shortPlay
                        if (playVideo != null) {
                            playVideo.isCollected = u6?.hidden ?: false
                            val pending = shortPlayVideo.findViewAtPosition(R.id.play_collect_view) as Tacklgoal?
                            pending?.bindItemData(shortPlayVideo, playVideo, 1)
                        }
                    }
                }
            }
            7 -> {
                val text = value as String
                (target as TitleHost).title.setText(text)
            }
            8 -> {
                val position = (value as Number).toInt()
                val fragment = target as TabbedPlayFragment
                var i = 1
                // Position 3 selects page 0, position 4 selects page 1, and every other position
                // leaves the pager where it is. Both switches are made without animation.
                if (position != 3) {
                    if (position == 4) {
                        fragment.binding.viewPager.setCurrentItem(i, false)
                    }
                } else {
                    i = 0
                    fragment.binding.viewPager.setCurrentItem(i, false)
                }
            }
            9 -> {
                // The handler runs synchronously inside `emit`, so the collector waits for it
                // before taking the next value.
                TrackingEventHandler(value as RequestParams).run()
            }
            10 -> {
                val uP = value as DramaSummary?
                Logger2.logger.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                Objects.toString(uP)
                (target as HostOwner).state.value = uP
            }
            else -> {
                (target as SmelltioActivity).processCachedShortPlay(value as DramaSummary?)
            }
        }
    }
}
