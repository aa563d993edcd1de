/*
 * Looks up a short play by id on Dispatchers.IO and stores it, with its page index, on the
 * fragment. When the item carries a cached short play, it builds a detail page through a PSSDK
 * config and PlayerFactory, preloads its video and places it in the fragment's child container.
 * DetailLaunchLambda is then launched in the given scope either way. Because run wraps load in
 * coroutineScope, run only returns after that launched job finishes.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortPlayLoader(
    val fragment: ShortPlayFragment2,
    val shortPlayId: String
) {
    /** Runs [load] in a scope of the calling coroutine. */
    suspend fun run() = coroutineScope { load(this) }

    suspend fun load(scope: CoroutineScope) {
        val item = withContext(Dispatchers.IO) { ShortPlayItemFetcher.findByIdSuspend(shortPlayId) }

        fragment.let { ee ->
            ee.viewPagerAdapter = item
            // A missing item or a lazyHash of 1 leaves index at 1. Any other value, such as 3,
            // marks the fragment attached and becomes pageNumber.
            val index = item?.lazyHash ?: 1
            if (index != 1) {
                ee.isAttached = true
            }

            ee.pageNumber = index
            ee.shortPlay = item?.cachedShortPlay

            // Everything in this block is skipped when the item has no cached short play.
            ee.shortPlay?.let { ef ->
                val configBuilder = PSSDK.DetailPageConfig.Builder()
                    .hideLeftTopCloseAndTitle(true, null)
                    .displayBottomExtraView(false)
                    .displayProgressBar(false)
                    .setVideoDisplayMode(2)
                    .displayTextVisibility(2, false)
                    .displayTextVisibility(3, false)
                    .playSingleItem(true)
                    .setVideoClickInterceptor(ActionDispatcher4(ee, 25))
                    .build()

                val listener = DetailPageListener(ee)

                val result = PlayerFactory.create(
                    ef,
                    configBuilder,
                    listener
                )
                // A null from PlayerFactory skips preloading and the transaction, but the
                // lifecycle callbacks are still registered.
                ee.detailFragment = result
                result?.preLoadVideo(ee.playTracker)

                val key = ByteKeys.key
                Logger2.instance.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), key))
                StringDecoder.xorDecode(byteArrayOf(), key)

                ee.detailFragment?.let { detail ->
                    ee.childFragmentManager.beginTransaction().let { txn ->
                        txn.replace(R.id.chaouctiv, detail, null)
                        // commit applies the replacement asynchronously, not immediately.
                        txn.commit()
                    }
                }

                // Passing false keeps the callbacks non-recursive, so only direct children of
                // childFragmentManager are observed.
                ee.childFragmentManager.registerFragmentLifecycleCallbacks(
                    WeakFragmentCallbacks(ee),
                    false
                )
            }

            scope.launch(block = DetailLaunchLambda(ee, null))
        }
    }
}
