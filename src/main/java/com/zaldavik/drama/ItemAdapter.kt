package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter(fm: FragmentManager) :
    BaseListAdapter2<DramaSummary, RecyclerView.ViewHolder>(0) {
    @JvmField val tracker: FragmentSlot = FragmentSlot(fm)

    // --- De Aangepaste ViewHolder (via View Binding) ---
    inner class ItemViewHolder private constructor(val binding: AdItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        constructor(parent: ViewGroup) :
            this(AdItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    // --- De Aangepaste Adapter ---

    private val tagCallback: DramaHelper = DramaHelper(11)

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemViewHolder(parent)
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: DramaSummary?
    ) {
        val binding = (holder as ItemViewHolder).binding
        val shortItem = item as DramaSummary?
        if (shortItem == null) return  // Early return als item null is

        val query = com.bumptech.glide.Glide.with(binding.rootLayout)
        PermissionUtils.resolveResult(query, shortItem).into(binding.shapedImage)

        // Titel instellen
        binding.textView.setText(shortItem.resolveTitle())

        // --- Rank Icon Instellen ---
        val iconImage = binding.iconImage
        val context = binding.rootLayout.getContext()

        // Bepaal het icoon
        val rankIcon = when (shortItem.rank) {
            1 -> context.getDrawable(R.drawable.arcadebl)
            2 -> context.getDrawable(R.drawable.griviv)
            else -> null
        }

        iconImage.setImageDrawable(rankIcon)

        // 3. Weergave (Zichtbaar of Verborgen)
        // Als rank 1 of 2 is, maken we hem zichtbaar
        iconImage.setVisibility(if (shortItem.rank == 1 || shortItem.rank == 2) View.VISIBLE else View.GONE)

        val typeIcon = if(shortItem.isDubbed()) context.getDrawable(R.drawable.adopers) else context.getDrawable(R.drawable.recrib)
        binding.thumbnailImage.setImageDrawable(typeIcon)

        // 2. Ad Container voorbereiden
        // Stel in op max aantal tags (nu 2)
        val container = binding.adContainer.setMaxTagCount(2)

        // Stuur de nieuwe tags (als deze lijst binnenkomt)
        container.setupTags(shortItem.tags, tagCallback)

        // 4. Ad Slot Resetten
        val adSlotTag: Any = StringDecoder.decode(byteArrayOf(), StringKeys.key)
        var adSlot = binding.rootLayout.findViewWithTag<FrameLayout>(adSlotTag)
        if (adSlot.id == View.NO_ID) {
            adSlot.setId(View.generateViewId())
        }
        adSlot.setVisibility(View.GONE)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.tracker.removeCurrentFragment()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        this.tracker.removeIfBound(holder)
    }

    /** Turns the empty state on (as ListFragment.initView does before it gives the empty layout). */
    fun initialize() = setShowEmptyState(true)
}
