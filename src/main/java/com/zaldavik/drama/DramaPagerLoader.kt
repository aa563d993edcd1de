/*
 * Loads a drama for the owning DramaPlayerFragment and builds its vertical episode pager. load
 * fetches the drama info on the IO dispatcher, then writes its results into the fragment's shared
 * fields: dramaInfo, episodeIndex, pendingViews, controlsHelper, preloadIndex and
 * currentPlayIndex. It fills pendingViews with one placeholder record per episode, attaches the
 * adapter, page callback and transformer to the pager, submits the list, and picks the starting
 * page. Only after those steps does it hand control to DramaPlayerHelper.switchToItem with the
 * chosen preload index.
 */
package com.zaldavik.drama

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import j.drama.play.jowosdk.entity.DramaPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DramaPagerLoader(private val owner: DramaPlayerFragment) {
    suspend fun load() {
        // A missing argument makes the chain yield null, so dramaInfo is overwritten with null and
        // everything below is skipped.
        owner.dramaInfo = owner.arguments?.getString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)).let {
            it?.let { it1 -> withContext(Dispatchers.IO) { DramaRepository.getDramaInfo(it1) } }
        }
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val vod = owner.dramaInfo
        if (vod != null) {
            owner.episodeIndex = vod.vid
            // Two PagerCallback instances are made: the status listener gets only the owner, while
            // the progress listener also receives the loaded drama.
            owner.dramaInfo?.let { drama ->
                owner.playerView.setStatusListener(PagerCallback(owner))
                owner.playerView.setOnProgressChanged(PagerCallback(owner, drama))
            }
            owner.also { helper ->
                val tempItems = helper.pendingViews
                // Clearing first means a repeated load replaces the pages instead of appending a
                // second set.
                tempItems.clear()
                // A dramaCount of zero or less runs the loop zero times, so an empty list is
                // submitted.
                val preFill = vod.dramaCount
                // One placeholder page per episode, numbered from 1
                for (position in 0 until preFill) {
                    val drama = DramaPlay().apply {
                        description = vod.description
                        name = vod.name
                        cover = vod.cover
                    }
                    val anchorView = FrameLayout(helper.requireContext()).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    // The 1-based episode number is passed for two arguments; for example, loop
                    // position 0 becomes episode 1.
                    PlayRecord(
                        helper.sourceName,
                        drama,
                        position + 1,
                        position + 1,
                        CoverSource.DEFAULT,
                        anchorView = anchorView
                    ).also { tempItems.add(it) }
                }

                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                tempItems.size

                // A new adapter is created on each load and assigned to the pager before any list
                // is submitted.
                owner.controlsHelper = SkeletonListAdapter(ItemDiffCallback())

                val pagerView = this@DramaPagerLoader.owner.binding.pager
                pagerView.orientation = ViewPager2.ORIENTATION_VERTICAL
                pagerView.adapter = owner.controlsHelper
                // Keeps up to three pages on each side of the current one attached.
                pagerView.offscreenPageLimit = 3

                val pageListener = PageChangeListener2(this@DramaPagerLoader.owner)
                this@DramaPagerLoader.owner.binding.pager.registerOnPageChangeCallback(pageListener)
                this@DramaPagerLoader.owner.binding.pager.setPageTransformer(AlphaPageTransformer(0))

                // toList passes a copy, so later edits to pendingViews do not change the submitted
                // list.
                owner.controlsHelper?.submitList(tempItems.toList())

                val targetEpisode = owner.sourceType
                if (targetEpisode > 0) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

                    // For example, sourceType 3 with five pages finds index 2, while a value above
                    // dramaCount matches nothing and falls back to page 0.
                    val targetIndex = tempItems.indexOfFirst { it.episodeIndex == targetEpisode }

                    val pagerIndex = if (targetIndex >= 0) targetIndex else 0

                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    // Passing false jumps to the page without a scroll animation.
                    this@DramaPagerLoader.owner.binding.pager.setCurrentItem(pagerIndex, false)
                    // This comes from sourceType rather than pagerIndex; for example, sourceType 3
                    // gives 2.
                    owner.preloadIndex = owner.sourceType - 1
                } else {
                    // With no target episode, both indices are reset so playback starts at the
                    // first page.
                    owner.preloadIndex = 0
                    owner.currentPlayIndex = 0
                }

                // Runs after the list and current page are set, using the preloadIndex chosen by
                // either branch.
                DramaPlayerHelper.switchToItem(owner, owner.preloadIndex)

                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val xs = owner.taskQueue
                if (xs.size < 2) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    if (xs.size < 2) {
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    }
                }

                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            }
        }
    }
}
