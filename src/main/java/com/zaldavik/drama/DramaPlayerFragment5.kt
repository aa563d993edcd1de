/*
 * Hosts a short-play player page as a child fragment. onCreate reads ids, the episode index, the
 * source type and an optional Payload2 from the arguments, and hands the payload to
 * detailViewModel. On first view creation, with no play yet, ShortPlayLoader3 is launched and
 * binding is skipped. setupPlayer builds the PSSDK page config and creates detailFragment.
 * bindObservers attaches that page and starts three collectors tied to the view lifecycle, and
 * onDestroyView detaches it.
 */
package com.zaldavik.drama

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import zalrono.sticrea.bolbonus.unstur.strnuin.Seekvan

class DramaPlayerFragment5 : BaseBindingFragment<DramaPlayerBinding>() {

    val shortPlayViewModel: ScreenViewModel by activityViewModels()
    val pageViewModel: EventReporter2 by activityViewModels()
    /**
     * Scoped to this fragment, unlike the two view models above that are shared with the host
     * activity, but created through the factory from activityViewModelFactory().
     */
    val detailViewModel: StateViewModel by viewModels { activityViewModelFactory() }
    @JvmField
    var detailFragment: Seekvan? = null
    var shortPlay: ShortPlay? = null
    @JvmField var savedPosition: Int = 0
    /** Whether the next episode plays on by itself (LazyInitializer kind 20). */
    @JvmField var mAutoPlayNext = false

    var shortPlayId: String = ""
    var sourceTag: String = ""
    var episodeIndex: Int = -1
    var sourceType = 1
    var playItem: DramaSummary? = null

    var onPlayerReady: ((View) -> Unit)? = null
    var onPlayerError: ((String, Int) -> Unit)? = null
    var pendingPlaybackState: Payload2? = null

    /** The playback state last applied from the view model: the same slot as [pendingPlaybackState]. */
    var playbackState: Payload2? by this::pendingPlaybackState

    override fun initView() {}

    override fun createViewBinding(inflater: LayoutInflater) = DramaPlayerBinding.inflate(inflater)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // getString gives null both for missing arguments and for a missing key, so either case
        // yields an empty string.
        shortPlayId = arguments?.getString(StringDecoder.decode(byteArrayOf(), ByteKeyHolder.key)) ?: ""
        sourceTag = arguments?.getString(StringDecoder.decode(byteArrayOf(), ByteKeyHolder.key)) ?: ""
        // getInt returns 0 for a missing key, so the -1 fallback applies only when arguments
        // itself is null.
        episodeIndex = arguments?.getInt(StringDecoder.decode(byteArrayOf(), ByteKeyHolder.key)) ?: -1
        // When arguments is null, this stores 0 and replaces the field's initial 1.
        sourceType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), ByteKeyHolder.key)) ?: 0

        arguments?.let { args ->
            BundleCompat.getParcelable(
                args,
                StringDecoder.decode(byteArrayOf(), ByteKeyHolder.key),
                Payload2::class.java
            )?.let {
                // The payload is kept locally and pushed into detailViewModel before any view
                // exists.
                pendingPlaybackState = it
                detailViewModel.setState(it)
            }
        }
        Logger2.logger.setThreadLocalForAll(StringDecoder.decode(byteArrayOf(), ByteKeyHolder.key))

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val episodesJson = arguments?.getString(StringDecoder.decode(byteArrayOf(), ByteKeyHolder.key)) ?: ""

        // Neither a page nor a play exists, so loading runs in the fragment's lifecycleScope,
        // which outlives the view, and the return skips bindObservers on this pass.
        if (detailFragment == null && shortPlay == null) {
            lifecycleScope.launch {
                ShortPlayLoader3.load(this@DramaPlayerFragment5, episodesJson)
            }
            return
        }

        // This path is reached on a later view creation once a play is set; if only detailFragment
        // is set, nothing is bound.
        if (shortPlay != null) bindObservers()
    }


    fun setupPlayer(item: DramaSummary?, index: Int, startIndex: Int) {
        // Index and item are stored before the early returns, so they change even when no page is
        // built because the item is null or has no cached play.
        episodeIndex = index
        playItem = item
        val summary = playItem ?: return
        val play = summary.getCachedShortPlay() ?: return
        shortPlay = play
        val build = PSSDK.DetailPageConfig.Builder().apply {
            hideLeftTopCloseAndTitle(true, null)
            displayBottomExtraView(false)
            displayProgressBar(false)
            startPlayIndex(startIndex)
            setVideoDisplayMode(2)

            displayTextVisibility(2, false)
            displayTextVisibility(3, false)
            setCoverImageScaleType(ImageView.ScaleType.CENTER_CROP)

            playSingleItem(true)
            startPlayIconImage(ColorDrawable(Color.TRANSPARENT))
            setVideoClickInterceptor {
                true
            }
        }.build()
        // Each call replaces any earlier page, and the preload listener keeps this call's index.
        detailFragment =
            PlayerFactory.create(play, build, PlayerDetailListener(this))
        detailFragment?.preLoadVideo(PreloadListener(this, index))

    }

    fun bindObservers() {

        detailFragment?.let {
            val transaction = childFragmentManager.beginTransaction()
            // Replaces whatever fragment the container holds, and commit() only schedules the
            // change.
            transaction.replace(R.id.chaouctiv, it, null)
            transaction.commit()
        }
        // The callback is added on each call with recursive false, so only direct children of
        // childFragmentManager are reported.
        childFragmentManager.registerFragmentLifecycleCallbacks(RecyclerAdapterHolder(this), false)

        // These three coroutines run concurrently in the view's scope and are cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ViewLifecycleCollector2(this@DramaPlayerFragment5).invoke()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            StateCollector(this@DramaPlayerFragment5).collectEvents()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            StateObserverCoroutine(this@DramaPlayerFragment5).invoke()
        }

    }


    override fun pausePlay() {
        // Does nothing while no page has been created.
        detailFragment?.pausePlay()
    }

    override fun resumePlay(): Boolean {
        return false
    }


    /**
     * Maps the payload onto the page as written: autoPlay goes to setMuted and speed to
     * setVideoSpeed. looping=true calls startPlay, and looping=false goes through pausePlay, which
     * does nothing without a page.
     */
    fun applyPlaybackState(options: Payload2) {
        detailFragment?.setMuted(options.autoPlay)
        detailFragment?.setVideoSpeed(options.speed)
        if (options.looping) {
            detailFragment?.startPlay()
        } else {
            pausePlay()
        }
    }

    // Recursively collects every view in the hierarchy that is an instance of the given class.
    fun collectViewsOfType(view: View?, c: Class<*>, list: ArrayList<Any?>) {
        if (view == null) return
        // A matching ViewGroup is added before its descendants, so the list comes out in pre-order
        // depth-first order.
        if (c.isInstance(view)) {
            list.add(c.cast(view))
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childAt = view.getChildAt(i)
                collectViewsOfType(childAt, c, list)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        detailFragment?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(it)
            // The removal still goes through after state is saved. detailFragment is not cleared,
            // so the next onViewCreated skips loading and rebinds if shortPlay is set.
            transaction.commitAllowingStateLoss()
        }
    }

    /** The short-play dramas of these ids: the short-play SDK offers no request by id, so none is asked for again. */
    suspend fun syncByLongIds(vids: List<Long>) {
    }

    /** Reloads the JOWO dramas of these vids, stored as they arrive ([ItemsFlowLambda]), 5 s at most. */
    suspend fun syncByIntIds(vids: List<Int>): Any? =
        withTimeoutOrNull(5000L) { ItemsFlowLambda(ArrayList<Any?>(vids)).invoke(this) }

    /** The stored dramas of these ids, in their order ([StateHolder.sortedCopyAsync]). */
    suspend fun sortedCopyAsync(ids: List<String>): MutableList<Any?> = StateHolder.sortedCopyAsync(StateHolder.getInstance(), ids)
}
