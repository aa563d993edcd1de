/*
 * Builds a RecyclerView adapter that shows a drama's episodes, binding each entry to either a
 * video-player holder or a holder that hosts a frame. The init block fills items in one of two
 * ways. If playerConfig.fadeIn is set, it adds a single entry for the episode whose index equals
 * playerConfig.resizeWidth. Otherwise it adds one entry per episode from 1 to drama.total.
 * getItemViewType reads each entry's viewType: type 2 gets a black full-size FrameLayout holder,
 * and every other type inflates R.layout.touglom into a VideoPlayerView. Binding the position
 * equal to currentIndex calls onVHShow and stores that holder in currentHolder.
 */
package com.zaldavik.drama

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sytetor.offerne.condicat.gronves.histoabl.Adminaximu

class EpisodeListAdapter(
    drama: ShortPlay2,
    val playerConfig: ImageOptions,
    val eventListener: Adminaximu,
    val paramsProvider: ExoPlayerPool
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One entry per adapter position; getItemCount, getItemViewType and both bind methods index it
     * by position, and findPositionByEpisodeIndex scans it.
     */
    @JvmField
    val items = ArrayList<BaseViewHolder>()
    /**
     * Adapter position treated as the shown one; -1 means none, so no bind calls onVHShow until a
     * caller sets it.
     */
    var currentIndex = -1
    /**
     * Holds the VideoPlayerView last bound at currentIndex and stays null until such a bind
     * happens.
     */
    @JvmField
    var currentHolder: VideoPlayerView? = null
    /**
     * Every holder returned by onCreateViewHolder is appended here, and nothing in this adapter
     * removes it.
     */
    val createdHolders = ArrayList<RecyclerView.ViewHolder>()

    companion object {
        // 包含此 payload 时不重新绑定
        @JvmField
        val NoRebindPayload: String = rV.zZ22Z(byteArrayOf(), Ip0.z2zz)
    }

    init {
        items.clear()
        if (playerConfig.fadeIn) {
            // Single-episode mode: if no episode in drama.episodes has the index
            // playerConfig.resizeWidth, a new ShortPlayInfo with that index is used, so the list
            // has exactly one entry.
            val info = drama.episodes.find { it.index == playerConfig.resizeWidth } ?: ShortPlayInfo(playerConfig.resizeWidth)
            items.add(TypedOwnerEntry(ExpirableResource(drama, info)))
        } else {
            val total = drama.total
            // Episode indices are 1-based: with total 3 the loop looks up 1, 2 and 3 and creates a
            // ShortPlayInfo for any missing one; a total of 0 or less leaves items empty.
            for (ep in 1..total) {
                val info = drama.episodes.find { it.index == ep } ?: ShortPlayInfo(ep)
                items.add(TypedOwnerEntry(ExpirableResource(drama, info)))
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The black FrameLayout starts empty; onBindViewHolder later moves the entry's own
        // frameLayout into it.
        val holder = if (viewType == 2) {
            val outerFrame = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundColor(Color.BLACK)
            }
            FrameViewHolder2(outerFrame)
        } else {
            // All view types other than 2 become a VideoPlayerView sharing the adapter's
            // paramsProvider, playerConfig and eventListener.
            val itemView = StringUtils2.inflateView(parent, R.layout.touglom, parent, false)
            VideoPlayerView(itemView, paramsProvider, playerConfig, eventListener)
        }
        createdHolders.add(holder)
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        // Holder and data are both type-checked, so a mismatched pair falls through both branches
        // and binds nothing.
        if (holder is VideoPlayerView && data is TypedOwnerEntry) {
            val owner = data.owner
            holder.currentItem = owner
            val cover = holder.coverImage
            // The cover is made visible on each bind, and Glide uses its current drawable as both
            // placeholder and error image, so a reused holder keeps its old picture until the new
            // one loads; an empty URL clears it instead.
            cover.visibility = View.VISIBLE
            val options = holder.config
            holder.currentItem?.let { item ->
                val coverUrl = item.config.coverImage
                if (coverUrl.isNotEmpty()) {
                    Glide.with(holder.itemView.context)
                        .load(coverUrl)
                        .placeholder(cover.drawable)
                        .error(cover.drawable)
                        .into(cover)
                } else {
                    cover.setImageDrawable(null)
                }
            }
            // A null scaleType leaves the ImageView's existing scale type in place.
            options.scaleType?.let { cover.scaleType = it }
            if (options.hasPlaceholder) {
                holder.overlayView?.visibility = View.GONE
            }
            val errorContainer = holder.adContainer
            // 播放器控制视图只添加一次
            if (!holder.controlViewsAdded) {
                // The flag is set before the views are fetched, so even an empty list marks the
                // holder done; views that already have a parent are skipped rather than moved.
                holder.controlViewsAdded = true
                val controlViews = holder.visibilityChecker.onObtainPlayerControlViews()
                if (controlViews.isNotEmpty()) {
                    for (controlView in controlViews) {
                        if (controlView.parent != null) continue
                        val controlContainer = holder.controlsContainer
                        // CollectControl gets a click dispatcher with code 14. ProgressControl
                        // becomes adSession only when options.centerInside is set and is hidden
                        // otherwise. AnimationControl is centred in loadingContainer as
                        // loadingAnimator. ERROR_PAGE controls go into adContainer, and anything
                        // else goes into controlsContainer.
                        when {
                            controlView is CollectControl -> {
                                controlContainer.addView(controlView)
                                controlView.setOnClickListener(DispatchingClickListener(14, holder, controlView))
                            }
                            controlView is ProgressControl -> {
                                controlContainer.addView(controlView)
                                if (options.centerInside) {
                                    holder.adSession = controlView
                                } else {
                                    controlView.visibility = View.GONE
                                }
                            }
                            controlView is AnimationControl -> {
                                holder.loadingAnimator = controlView
                                holder.placeholderView?.visibility = View.GONE
                                val params = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                params.gravity = Gravity.CENTER
                                holder.loadingContainer.addView(controlView, params)
                            }
                            controlView is ControlView && controlView.controlViewType == ControlViewType2.ERROR_PAGE ->
                                errorContainer.addView(controlView)
                            else -> controlContainer.addView(controlView)
                        }
                    }
                }
            }
            // These steps run on every bind, unlike the one-time control setup: the item tag
            // records the episode index, and the skip button and error container are reset to
            // hidden before showLoading.
            holder.bindControls(owner)
            holder.itemView.tag = owner.data.index
            val dramaInfo = owner.config
            holder.titleView?.text = dramaInfo.title
            holder.descriptionView?.text = dramaInfo.desc
            holder.skipButton?.visibility = View.GONE
            errorContainer.visibility = View.GONE
            holder.showLoading()
            // Only the holder at currentIndex is shown and remembered; other holders stay in the
            // loading state.
            if (position == currentIndex) {
                holder.onVHShow()
                currentHolder = holder
            }
        } else if (holder is FrameViewHolder2 && data is FrameLayoutViewHolder) {
            val outerFrame = data.frameLayout
            val innerFrame = holder.frameLayout
            // The frame is cleared and the view detached from any earlier parent first, because
            // Android throws when adding a view that already has a parent; a null frameLayout
            // leaves the frame empty.
            innerFrame.removeAllViews()

            outerFrame?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                innerFrame.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Checks run in order: the no-rebind payload returns at once, the next payload reruns only
        // bindControls, and any other payload list falls back to super, which does a full bind.
        if(payloads.contains(NoRebindPayload)) {
            return
        }
        if(payloads.contains(rV.zZ22Z(byteArrayOf(), Ip0.z2zz))) {
            val data = items[position]
            if (holder is VideoPlayerView && data is TypedOwnerEntry) {
                holder.bindControls(data.owner)
            }
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Linear scan that returns the first position whose TypedOwnerEntry has the given episode
     * index, or -1 if none matches; in single-episode mode only position 0 can match.
     */
    fun findPositionByEpisodeIndex(index: Int): Int {
        var position = -1
        val count: Int = items.size
        for (index2 in 0 until count) {
            val item: BaseViewHolder? = items[index2]
            if (item is TypedOwnerEntry && item.owner.data.index == index) {
                position = index2
                break
            }
        }
        return position
    }
}
