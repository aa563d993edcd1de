/*
 * Loads the stored record for videoId and copies its fields onto the owning ShortPlayHostFragment.
 * When the record has cached metadata, it builds a PremiumShortPlayDetailFragment with a fixed
 * view configuration, preloads its video and adds it to R.id.chaouctiv. In every case it then runs
 * DetailResumeAction each time the owner reaches RESUMED. Only the repository query moves to
 * Dispatchers.IO; the fragment and lifecycle work after it runs on the caller's context.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailFragmentLoader2(
    private val owner: ShortPlayHostFragment,
    private val videoId: String
) {
    suspend fun load() {
        val summary = withContext(Dispatchers.IO) {
            AppContextProvider.getRepository().findFirst(videoId)
        }

        owner.viewModel = summary
        // A missing summary or a null lazyHash gives 1. Any other value sets paused; for example,
        // 3 gives paused = true and displayMode = 3. This method never sets paused back to false.
        val code = summary?.lazyHash ?: 1
        if (code != 1) {
            owner.paused = true
        }
        owner.displayMode = code

        val meta: ParcelableRecord2? = summary?.cachedMeta
        // playItem is assigned even when meta is null, which clears an earlier item.
        owner.playItem = meta

        meta?.let { m ->
            val cfgBuilder = ViewConfigBuilder().apply {
                showPlaceholder = true
                autoPlay        = false
                loop            = false
                layoutMode      = 2
                visibilityFlags.apply {
                    put(2, false)
                    put(3, false)
                }
                fullscreen    = true
                clickListener = ActionDispatcher4(owner, 11)
            }

            val playConfig2 = PlayConfig2(builder = cfgBuilder)
            val listener    = PlayerOverlayListener(owner)
            val playerDetail: PremiumShortPlayDetailFragment = createDetailFragment(m, playConfig2, listener)

            // The video is preloaded through the owner's lifecycleHelper before the fragment is
            // committed into the container.
            playerDetail.preLoadVideo(owner.lifecycleHelper)

            Logger2.instance.setThreadLocalForAll(
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            )
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

            owner.playerFragment = playerDetail
            owner.childFragmentManager.beginTransaction().apply {
                zz5zz(R.id.chaouctiv, playerDetail, null)
                zZ5Z2()
            }

            val callbacks = RecyclerFragmentCallbacks2(owner)
            // With recursive set to false, only fragments directly under childFragmentManager are
            // observed. Each call that finds metadata registers another callbacks object.
            owner.childFragmentManager.registerFragmentLifecycleCallbacks(callbacks, false)
        }

        // repeatOnLifecycle cancels the block when the owner leaves RESUMED and starts it again on
        // every return, so DetailResumeAction runs on each resume until the lifecycle is
        // destroyed.
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                DetailResumeAction(owner).run()
            }
        }
    }
}
