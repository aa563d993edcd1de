package com.zaldavik.drama

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * DramaPlayerFragment5's callbacks on the content SDK's page it hosts (as PlaybackFragmentCallbacks for
 * ShortPlayDetailFragment2): when the page resumes, the stored playback state is applied or the play starts, unless
 * the screen itself is not resumed; when its view is made, the cover of the first item fills its view and is hidden.
 */
class RecyclerAdapterHolder(host: DramaPlayerFragment5) : FragmentManager.FragmentLifecycleCallbacks() {
    private val hostRef = WeakReference(host)

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        val host = hostRef.get() ?: return
        runCatching {
            if (f == host.detailFragment) {
                if (host.shortPlayViewModel.lifecycleStateFlow.value != Lifecycle.State.RESUMED) {
                    Logger2.logger.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                } else {
                    val restored = host.playbackState
                    if (restored != null) {
                        host.applyPlaybackState(restored)
                    } else {
                        host.detailFragment?.startPlay()
                    }
                }
            }
        }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        val host = hostRef.get() ?: return
        runCatching {
            if (f == host.detailFragment) {
                val lists = ArrayList<Any?>()
                host.collectViewsOfType(v, RecyclerView::class.java, lists)
                val list = lists.firstOrNull() as RecyclerView? ?: return@runCatching
                host.lifecycleScope.launch { hideFirstCover(host, list) }
            }
        }
    }

    private suspend fun hideFirstCover(host: DramaPlayerFragment5, recyclerView: RecyclerView) {
        delay(500)
        val itemView = recyclerView.layoutManager?.findViewByPosition(0) ?: return
        val images = ArrayList<Any?>()
        host.collectViewsOfType(itemView, AppCompatImageView::class.java, images)
        (images.firstOrNull() as AppCompatImageView?)?.let {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.alpha = 0f
        }
    }
}
