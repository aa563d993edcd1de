/*
 * Fragment whose playback runs through a child Seekvan fragment held in detailFragment. On view
 * creation it reads an episode JSON string from its arguments and runs PlayerSetupLambda in its
 * lifecycle scope. The PlaybackControl pause and resume calls go to detailFragment, and taps are
 * reported to playerController together with the page's episode and play state.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.unstur.strnuin.Seekvan

class ShortPlayFragment3 : BaseBindingFragment<InflaurallBinding>(), PlaybackControl {

    var detailFragment: Seekvan? = null

    @JvmField var episode: DramaSummary? = null

    var playerController: ActivityActionListener? = null
    var playing = false
    override var playIndex: Int = 0
    override var playMode: Int = 1

    override fun createViewBinding(inflater: LayoutInflater): InflaurallBinding {
        val binding = InflaurallBinding.inflate(inflater)
        return binding
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A missing argument gives an empty string, so PlayerSetupLambda still runs.
        val episodeJson = arguments?.getString(StringCodec.decode(byteArrayOf(), StringKeys.KEY)) ?: ""
        lifecycleScope.launch { PlayerSetupLambda(this@ShortPlayFragment3, episodeJson).run() }
    }

    /**
     * Reports the playing flag.
     */
    override val isPlaying get() = playing

    override fun pausePlay() {
        // Does nothing while detailFragment is null.
        detailFragment?.pausePlay()
    }

    override fun resumePlay(): Boolean {
        // Returns true even when detailFragment is null and nothing started.
        detailFragment?.startPlay()
        return true
    }

    override fun initView() = Unit

    /** A tap on the page's player or title: handed to [playerController] with the page's state; the tap is taken. */
    fun onPlayerClick(): Boolean {
        playerController?.invoke(episode, playing, playMode, playIndex)
        return true
    }

    /**
     * Depth-first, parent before children: adds every view in the tree that is an instance of
     * viewClass, in layout order. A null root adds nothing.
     */
    fun <T : View> collectViews(view: View?, viewClass: Class<T>, list: ArrayList<T>) {
        if (view == null) {
            return
        }
        if (viewClass.isInstance(view)) {
            list.add(viewClass.cast(view)!!)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectViews(view.getChildAt(i), viewClass, list)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The child fragment is removed with the view, and state loss is allowed so the removal
        // still commits after state has been saved.
        detailFragment?.let {
            val tr = childFragmentManager.beginTransaction()
            tr.remove(it)
            tr.commitAllowingStateLoss()
        }
    }
}
