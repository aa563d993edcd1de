package com.zaldavik.drama

import android.os.Bundle
import kotlin.jvm.functions.Function1

/*
 * Kinds of MultiBranchFunction that nothing in the app builds (only kinds 1 and 5 are built:
 * FacebookAdNetwork, DetailPageListener) and whose bodies name classes the tree has nowhere:
 * 3/4 (an ad event mapped to a report state: AdEventMapper, AdStateHolder, AdLifecycleHolder,
 * AdState) and 6 (a feed pager: FeedItem, FeedPage, FeedFragmentFactory, VideoFeedFragment,
 * EpisodeFragment, MultiBranchAction, PageConfig). Kept here unchanged and excluded from the build.
 */
@Suppress("UNCHECKED_CAST")
fun MultiBranchFunction.invokeUnreached(p1: Any?): Any? {
        return when (branch) {
            3 -> {
                val state = AdEventMapper.toState(p1 as AdEvent)
                val holder = primary as AdStateHolder
                val callback = secondary as Function1<Any?, Unit>
                holder.applyEvent(state, callback)
                if (state == AdState.SECOND) {
                    holder.elapsedSeconds = holder.clock.durationMillis / 1000.0
                    holder.applyEvent(AdState.FIRST, callback)
                }
                Unit
            }
            4 -> {
                val state = AdEventMapper.toState(p1 as AdEvent)
                val holder = primary as AdLifecycleHolder
                val callback = secondary as Function1<Any?, Unit>
                holder.updateState(state, callback)
                if (state == AdState.SECOND) {
                    holder.elapsedSeconds = holder.clock.durationMillis / 1000.0
                    holder.updateState(AdState.FIRST, callback)
                }
                Unit
            }
            6 -> {
                p1 as FeedItem
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                val adapter = primary as ShortPlayAdapter
                adapter.resetState()
                val feedPage = secondary as FeedPage
                val fragment = FeedFragmentFactory.create(feedPage)
                val context = adapter.context
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val item = feedPage.entry.item
                LogUtil.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), 2, item)
                val action = MultiBranchAction(24, context, item)
                if (fragment is VideoFeedFragment) {
                    fragment.onAction = action
                } else if (fragment is EpisodeFragment) {
                    fragment.onAction = action
                } else if (fragment is ShortPlayFragment) {
                    fragment.onAction = action
                }
                val arguments = fragment.arguments ?: Bundle()
                arguments.putString(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                )
                arguments.putParcelable(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                    PageConfig(6),
                )
                fragment.arguments = arguments
                fragment
            }
            else -> Unit
        }
}
