/*
 * Shows one drama's cover, title, subtitle and description, and embeds a video player fragment
 * from the short-play SDK inside the chaouctiv container. onCreate reads the ShortPlay and a
 * display mode from the arguments, and initView and onViewCreated read them afterwards. Mode 2
 * adds a close icon, a native ad view and an action wired to pageActionCallback; any other mode
 * makes the action button hide a product container and advance the player. The player fragment is
 * held in detailFragment: pausePlay and resumePlay delegate to it, and onDestroyView removes it
 * from the child fragment manager.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.android.material.imageview.ShapeableImageView
import com.zhpan.indicator.IndicatorView
import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear
import zalrono.sticrea.bolbonus.unstur.strnuin.Seekvan

/**
 * Drama detail fragment that displays drama information and video player
 */
@Suppress("KotlinConstantConditions")
class TellaToDetailFragment : BaseBindingFragment<FragmentTellaToDetailBinding>() {

    /**
     * Set in onCreate from the arguments; reading it earlier throws
     * UninitializedPropertyAccessException, so initView and onViewCreated depend on onCreate
     * having run.
     */
    private lateinit var shortPlay: ShortPlay
    /**
     * Mode 2 selects the close-icon and native-ad branch in initView; any other value selects the
     * next-item branch. The value also sets the page indicator's current position, and it is 0
     * when the argument is absent.
     */
    private var displayMode: Int = 0
    /**
     * Player fragment built in onViewCreated; it stays null if there is no host activity, and then
     * pausePlay and resumePlay do nothing.
     */
    var detailFragment: Seekvan? = null

    /**
     * Invoked by the action button only in display mode 2.
     */
    var pageActionCallback: TheorioritCallback? = null
    /**
     * In mode 2 this is invoked after pausing when the close icon is clicked, and it is also
     * queued in NativeAdManager.pendingRequests.
     */
    var dismissCallback: TheorioritCallback? = null
    /** Told of a click on the video (the player's click interceptor, MultiCallback kind 2). */
    var onFeedClick: ((ShortPlay) -> Unit)? = null
    var coverHolder: MultiActionFunction2? = null

    /**
     * Only read by the non-mode-2 action button; while it is null no product container gets
     * hidden.
     */
    var detailBinding: DetailBinding? = null

    /**
     * Recursively collect children of specified type from view tree
     *
     * @param view View to search in
     * @param targetClass Type of children to find
     * @param collector Collection to store found children
     */
    fun collectChildrenOfType(
        view: View?,
        targetClass: Class<*>,
        collector: ArrayList<Any>
    ) {
        // A null view ends this branch of the recursion, so a null root collects nothing.
        if (view == null) return

        if (targetClass.isInstance(view)) {
            // A matching ViewGroup is both collected and searched, so nested matches are collected
            // too, in depth-first pre-order.
            collector.add(targetClass.cast(view))
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                collectChildrenOfType(view.getChildAt(index), targetClass, collector)
            }
        }
    }

    /**
     * Create ViewBinding for this fragment
     *
     * @param inflater Layout inflater
     * @return FragmentTellaToDetailBinding instance
     */
    override fun createViewBinding(inflater: LayoutInflater): FragmentTellaToDetailBinding {
        // Inflated without a parent, so the root's XML layout params are not resolved against a
        // container here.
        val rootView = inflater.inflate(R.layout.trearia, null, false)
        // Id of the first required view that is missing
        var missingId = R.id.admstran
        // Each step records its id before searching, so when a lookup fails, return@lookup leaves
        // the block with missingId naming that view. Several views are checked for presence only
        // and are not passed to the binding.
        run lookup@{
            ViewBindings.findChildViewById<Barrier>(rootView, R.id.admstran) ?: return@lookup
            missingId = R.id.awaaze
            ViewBindings.findChildViewById<CardView>(rootView, R.id.awaaze) ?: return@lookup
            missingId = R.id.category_constraint_wrapper
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.category_constraint_wrapper)
                ?: return@lookup
            missingId = R.id.chaouctiv
            ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.chaouctiv) ?: return@lookup
            missingId = R.id.covubl
            val textView = ViewBindings.findChildViewById<TextView>(rootView, R.id.covubl) ?: return@lookup
            missingId = R.id.disdaall
            val irosmear = ViewBindings.findChildViewById<Irosmear>(rootView, R.id.disdaall) ?: return@lookup
            missingId = R.id.excluviva
            val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.excluviva)
                ?: return@lookup
            missingId = R.id.fibrstar
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.fibrstar)
                ?: return@lookup
            missingId = R.id.filter_indicatorview_special
            ViewBindings.findChildViewById<IndicatorView>(rootView, R.id.filter_indicatorview_special)
                ?: return@lookup
            missingId = R.id.hidewomb
            val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.hidewomb)
                ?: return@lookup
            missingId = R.id.managerat
            val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.managerat)
                ?: return@lookup
            missingId = R.id.overltio
            val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.overltio)
                ?: return@lookup
            missingId = R.id.privaaus
            val thirdTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.privaaus)
                ?: return@lookup
            missingId = R.id.product_textview_extra
            ViewBindings.findChildViewById<TextView>(rootView, R.id.product_textview_extra) ?: return@lookup
            missingId = R.id.relaccum
            val shapeableImageView = ViewBindings.findChildViewById<ShapeableImageView>(rootView, R.id.relaccum)
                ?: return@lookup
            missingId = R.id.shadelat
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.shadelat) ?: return@lookup
            missingId = R.id.submtoc
            val indicatorView = ViewBindings.findChildViewById<IndicatorView>(rootView, R.id.submtoc)
                ?: return@lookup
            // Reached only when every lookup succeeded; this returns from createViewBinding and
            // skips the throw below.
            return FragmentTellaToDetailBinding(
                rootView as ConstraintLayout,
                textView,
                irosmear,
                firstTextView,
                imageView,
                linearLayout,
                constraintLayout,
                secondTextView,
                thirdTextView,
                shapeableImageView,
                indicatorView
            )
        }
        // Only reached after a failed lookup; the exception message ends with the resource name of
        // the missing view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), StringKeyStore.key) + resourceName)
    }

    /**
     * Initialize UI components and bind data
     */
    override fun initView() {
        // Set status bar height as top margin
        val marginLayoutParams = binding.subtitle.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the subtitle below the status bar by that bar's height.
        marginLayoutParams.topMargin = DimensionUtils.statusBarHeight()

        // Load cover image using Glide
        Glide.with(this)
            .load(shortPlay.coverImage)
            .into(binding.coverImage)

        // Set drama title
        binding.title.text = shortPlay.title

        // Set subtitle
        val subtitleText = AppContextProvider.getString(R.string.operonso)
        binding.subtitle.text = subtitleText

        // Set drama description
        binding.description.text = shortPlay.desc

        // Back button click listener
        binding.backButton.setThrottledClickListener {
            // Finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }

        // Configure UI based on display mode
        if (displayMode == 2) {
            // Show close icon
            binding.closeIcon.makeVisible()
            binding.closeIcon.setThrottledClickListener {
                // Playback is paused before the callback runs, so the video stops whatever the
                // callback then does.
                pausePlay()
                dismissCallback?.invoke()
            }

            // Setup native ad
            val nativeAdView = binding.nativeAdView
            // With no host activity the native ad view is not prepared, but the rest of the mode-2
            // setup still runs.
            activity?.let { hostActivity ->
                // Fall back to the fragment itself when the view lifecycle owner is unavailable
                val owner: LifecycleOwner = runCatching { viewLifecycleOwner }.getOrDefault(this)
                NativeLayoutBinder.prepareView(owner, hostActivity, ItemStyles.chipStyle, nativeAdView)
            }
            // Added every time initView runs in mode 2, and only when a dismiss callback is set.
            dismissCallback?.let { NativeAdManager.pendingRequests.add(it) }
            binding.actionButton.text = AppContextProvider.getString(R.string.remassis)

            binding.actionButton.setThrottledClickListener {
                // A click does nothing while pageActionCallback is null.
                pageActionCallback?.invoke()
            }
        } else {
            // Hide close icon
            binding.closeIcon.makeGone()
            binding.actionButton.text = AppContextProvider.getString(R.string.vulnecoho)

            binding.actionButton.setThrottledClickListener {
                run {
                    // The product container is hidden first, then the player moves to its next
                    // item and plays it.
                    detailBinding?.extraBinding?.productContainer?.makeGone()
                    detailFragment?.nextItemAndPlay()
                }
            }
        }
    }

    /**
     * Called when the fragment is starting
     *
     * @param savedInstanceState Previously saved fragment state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get drama data and display mode from arguments
        shortPlay = arguments?.let {
            // A missing arguments bundle or a missing parcelable both end in the
            // IllegalStateException, so the fragment cannot be created without a ShortPlay.
            BundleCompat.getParcelable(
                it,
                StringDecoder.decode(byteArrayOf(), StringKeyStore.key),
                ShortPlay::class.java
            )
        } ?: throw IllegalStateException(StringDecoder.decode(byteArrayOf(), StringKeyStore.key))
        // Bundle.getInt yields 0 for an absent key, and null arguments also give 0, so the default
        // is the non-mode-2 branch.
        displayMode = arguments?.getInt(StringDecoder.decode(byteArrayOf(), StringKeyStore.key)) ?: 0
    }

    /**
     * Clean up resources when view is destroyed
     */
    override fun onDestroyView() {
        // Clean up native ad
        NativeAdManager.onOwnerDestroyed(this)
        // The removal is committed with commitAllowingStateLoss so that it still goes through
        // after the state has been saved; detailFragment itself is not cleared.
        detailFragment?.let { fragment ->
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
        // The superclass teardown runs only after the ad cleanup and the player removal.
        super.onDestroyView()
    }

    /**
     * Called immediately after onCreateView
     *
     * @param view View created by onCreateView
     * @param savedInstanceState Previously saved fragment state
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Configure page indicator
        binding.pageIndicator.apply {
            // Three pages, with displayMode as the highlighted position.
            setPageSize(3)
            setCurrentPosition(displayMode)
            setIndicatorStyle(4)
            setSlideMode(0)
            setSliderColor(
                AppContextProvider.getColorValue(R.color.invoitua),
                AppContextProvider.getColorValue(R.color.retaidis)
            )
            // Two slider widths, 6dp and 18dp, each converted from dp to pixels.
            setSliderWidth(DimensionUtils.dp(6), DimensionUtils.dp(18))
            setSliderHeight(DimensionUtils.dp(6))
            setSliderGap(DimensionUtils.dp(4))
            // Applies the settings above to the indicator.
            notifyDataChanged()
        }

        val playModel = shortPlay
        // Without a host activity no player is created, and the child fragment lifecycle callbacks
        // are not registered either.
        if (activity == null) return

        // Listener for the player fragment
        val incentiveCallback = ShortPlayDetailListener3(this, playModel)

        // The SDK's own top-left close and title, its bottom extra view and its progress bar are
        // hidden. Text types 2 and 3 are turned off, and playback is limited to a single item.
        // Video clicks go through a MultiCallback of kind 2 that is built with this fragment and
        // the drama.
        val config: PSSDK.DetailPageConfig = PSSDK.DetailPageConfig.Builder()
            .hideLeftTopCloseAndTitle(true, null)
            // Hide the bottom extra view
            .displayBottomExtraView(false)
            // Hide the progress bar
            .displayProgressBar(false)
            .setVideoDisplayMode(2)
            .displayTextVisibility(2, false)
            .displayTextVisibility(3, false)
            .playSingleItem(true)
            .setVideoClickInterceptor(MultiCallback(2, this, playModel))
            .build()

        // Create player fragment
        val videoFragment = PlayerFactory.create(playModel, config, incentiveCallback)
        detailFragment = videoFragment

        detailFragment?.let { fragment ->
            val transaction = childFragmentManager.beginTransaction()
            // chaouctiv is one of the views createViewBinding requires, so the container is there
            // when the player fragment is placed in it.
            transaction.replace(R.id.chaouctiv, fragment, null)
            // commit schedules the transaction asynchronously; the player fragment is attached on
            // a later pass of the main thread.
            transaction.commit()
        }

        // With recursive set to false, only fragments managed directly by childFragmentManager are
        // reported, not their own children.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            RecyclerFragmentCallbacks(this),
            false
        )
    }

    /**
     * Pause video playback
     */
    override fun pausePlay() {
        // Does nothing when no player fragment exists.
        detailFragment?.pausePlay()
    }

    /**
     * Resume video playback
     *
     * @return Always true
     */
    override fun resumePlay(): Boolean {
        detailFragment?.startPlay()
        // Returns true even when detailFragment is null and nothing started.
        return true
    }
}
