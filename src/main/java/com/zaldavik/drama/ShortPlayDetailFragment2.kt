/*
 * Shows one drama in a player hosted as a child fragment. prepareDetailFragment builds the player
 * from a DramaSummary's cached record and stores both here before the view exists. onCreate then
 * reads the id, name, position, mode and an optional saved play state from the arguments.
 * onViewCreated attaches that player and starts the playback collectors when a record was stored,
 * or launches a fetch by the argument id when neither the player nor the record is set.
 * handleEvent and reloadIfNeeded share the needsReload flag to post a reload event for the drama
 * id.
 */
package com.zaldavik.drama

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
import com.facebook.appevents.z2zZ
import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class ShortPlayDetailFragment2 : BaseBindingFragment<DramaPlayerBinding>() {

    var dramaId: String = ""
    var dramaName: String = ""
    /**
     * Stays -1 only when there are no arguments; a bundle without the key makes getInt return 0.
     */
    var position: Int = -1
    /**
     * Set only by prepareDetailFragment, and onViewCreated attaches the player only when it is
     * non-null.
     */
    var videoSource: ParcelableRecord2? = null
    /**
     * Starts at 1, but onCreate overwrites it, with 0 when there are no arguments.
     */
    var mode: Int = 1
    var detailFragment: PremiumShortPlayDetailFragment? = null

    val playerViewModel: Lazy<ScreenViewModel> = activityViewModels()
    val detailViewModel: StateViewModel by activityViewModels()
    val playViewModel: PlayStateViewModel by viewModels()
    var currentPlayState: Payload2? = null
    var index = 0
    /**
     * Set by handleEvent for code 10013, and reloadIfNeeded does nothing while it is false.
     */
    var needsReload: Boolean = false
    var callback: Function1<Any?, Any?>? = null
    var biCallback: Function2<Any?, Any?, Any?>? = null

    override fun createViewBinding(inflater: LayoutInflater): DramaPlayerBinding {
        return DramaPlayerBinding.inflate(inflater)
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        dramaId = arguments?.getString(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY)) ?: ""
        dramaName = arguments?.getString(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY)) ?: ""
        position = arguments?.getInt(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY)) ?: -1
        mode = arguments?.getInt(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY)) ?: 0

        // A parcelable play state, if present, is kept both in currentPlayState and in
        // playViewModel.
        arguments?.let {
            val initialState = BundleCompat.getParcelable(
                it,
                StringDecoder.decode(byteArrayOf(), CipherKeys.KEY),
                Payload2::class.java,
            )
            if (initialState != null) {
                currentPlayState = initialState
                playViewModel.setState(initialState)
            }
        }

        Logger2.logger.tag(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY))

        // needsReload is false on a new instance, so this posts nothing unless handleEvent ran
        // before onCreate.
        reloadIfNeeded()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val mId = arguments?.getString(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY)) ?: ""
        // If a record was stored, the player is attached and observed. If only detailFragment is
        // set, nothing happens. If neither is set, FetchLambda3 runs with the argument id.
        if (detailFragment != null || videoSource != null) {
            if (videoSource != null) {
                attachFragmentAndObserve()
            }
        } else {
            lifecycleScope.launch(block = FetchLambda3(this, mId))
        }
    }

    fun attachFragmentAndObserve() {
        // Adds the prepared player to the container before the callbacks and collectors are set
        // up.
        detailFragment?.let {
            childFragmentManager.beginTransaction().add(R.id.chaouctiv, it, null).commit()
        }

        // false registers for direct children only, not for fragments nested inside them.
        childFragmentManager.registerFragmentLifecycleCallbacks(PlaybackFragmentCallbacks(this), false)

        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectLifecycleState(this@ShortPlayDetailFragment2) }

        viewLifecycleOwner.lifecycleScope.launch(block = PlayStateCollectTask(this, null))

        viewLifecycleOwner.lifecycleScope.launch { collectEvents() }
    }

    /**
     * Pushes a Payload2 to the player: autoPlay goes to setMuted, speed to setVideoSpeed, and
     * looping chooses between startPlay and pausePlay. Nothing reaches a null detailFragment.
     */
    fun applyPlayState(state: Payload2) {
        detailFragment?.setMuted(state.autoPlay)
        detailFragment?.setVideoSpeed(state.speed)
        if (state.looping) {
            detailFragment?.startPlay()
        } else {
            pausePlay()
        }
    }

    /**
     * Walks the tree depth-first and adds each view before its children, so a matching group with
     * one matching child yields [group, child]. A null view adds nothing.
     */
    fun <T> collectViewsOfClass(
        view: View?,
        type: Class<T>,
        outRes: ArrayList<T>,
    ) {
        if (view != null) {
            if (type.isInstance(view)) outRes.add(type.cast(view))
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (i in 0 until childCount) collectViewsOfClass(view.getChildAt(i), type, outRes)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detailFragment?.let {
            // commitNow runs the removal at once instead of queueing it.
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
    }

    /**
     * Handles the event of type [ErrorResult].
     * Marks a reload as needed if [ErrorResult.code] is 10013, then reloads if needed.
     *
     * @param event The [ErrorResult] event.
     */
    fun handleEvent(event: ErrorResult) {
        if (event.code == 10013) {
            needsReload = true
        }
        reloadIfNeeded()
    }

    /**
     * Posts a [KeyValue] with the drama id from the arguments when a reload is needed.
     */
    fun reloadIfNeeded() {
        if (!needsReload) return
        // Reads the id again from the arguments, not from the dramaId field. It posts only when
        // the id is non-empty and otherwise only logs. needsReload is not cleared here, so each
        // later call posts again.
        val dramaId = arguments?.getString(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY)) ?: ""
        if (dramaId.isNotEmpty()) {
            Logger2.logger.tag(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY))
            EventLiveData.post(KeyValue(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY), dramaId))
        } else {
            Logger2.logger.tag(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY))
        }
    }

    override fun resumePlay(): Boolean {
        // Always reports false and does not touch the player.
        return false
    }

    override fun pausePlay() {
        detailFragment?.pausePlay()
    }

    companion object {
        /**
         * Builds the detail player for [source] and stores it, together with its record, in [fragment].
         */
        @JvmStatic
        fun prepareDetailFragment(
            fragment: ShortPlayDetailFragment2,
            source: DramaSummary?,
            position: Int,
            startIndex: Int,
        ) {
            // Set even when no player is built.
            fragment.position = position
            if (source != null) {
                val record = source.cachedMeta
                // Without a cachedMeta record, videoSource and detailFragment keep their earlier
                // values.
                if (record != null) {
                    fragment.videoSource = record
                    val builder = ViewConfigBuilder()
                    builder.showPlaceholder = true
                    builder.showProgress = false
                    builder.showControls = false
                    // A startIndex of 0 or below keeps the builder's default.
                    if (startIndex > 0) {
                        builder.startIndex = startIndex
                    }
                    builder.displayMode = 2
                    val flags = builder.viewFlags
                    flags.put(2, false)
                    flags.put(3, false)
                    builder.scaleType = ImageView.ScaleType.CENTER_CROP
                    builder.fullscreen = true
                    // Color 0 is fully transparent.
                    builder.placeholder = ColorDrawable(0)
                    builder.callback = CallbackAdapter(fragment, 15)
                    val config = PlayConfig2(builder)
                    val detail = createDetailFragment(record, config, WeakPlayerListener(fragment))
                    val option = DetailPreloadCallback()
                    option.zz5z2 = position
                    // Held weakly, so the preload callback does not keep the fragment alive.
                    option.Z2Z = WeakReference(fragment)
                    detail.preLoadVideo(option)
                    // With videoSource also set, onViewCreated takes the attach path for this
                    // player.
                    fragment.detailFragment = detail
                }
            }
        }
    }
}
