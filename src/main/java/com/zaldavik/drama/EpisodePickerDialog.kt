/*
 * Shows an episode picker in a bottom sheet. createBinding inflates the layout and checks its
 * views; initViews splits the episodes into groups of 30, shown as a horizontal row of range tabs,
 * and fills a five-column grid with one cell per episode, padding the last group to 30 cells. Both
 * lists take their selected flag from selectedEpisode.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import kotlin.math.ceil

class EpisodePickerDialog(
    context: Context,
    val title: String,
    val totalCount: Int,
    val label: String,
    val hint: String,
    val selectedEpisode: Int,
    val initialPosition: Int,
    val adRule: AdRuleHelper,
    val onSelect: (Any?) -> Any?
) : BottomSheetBase<PageSelectorBinding>(context) {

    /**
     * Set only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: PageAdapter2

    override fun getTheme() = com.google.android.material.R.style.Animation_Design_BottomSheetDialog
    override fun getDimAmount() = 1.0f
    override fun getGravity() = Gravity.BOTTOM

    /**
     * Each lookup first updates missingId, so the exception on failure names the first absent
     * view. The fifth list is only checked for presence, and the root cast throws
     * ClassCastException if the layout root is not a ConstraintLayout.
     */
    override fun createBinding(): PageSelectorBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.heasiv, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.arterfir
        val firstList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.arterfir)
        if (firstList != null) {
            missingId = R.id.excluviva
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.excluviva)
            if (textView != null) {
                missingId = R.id.fibrstar
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fibrstar)
                if (imageView != null) {
                    missingId = R.id.gigandecay
                    val secondList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.gigandecay)
                    if (secondList != null) {
                        missingId = R.id.map_recyclerview_standard
                        if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.map_recyclerview_standard) != null) {
                            return PageSelectorBinding(view as ConstraintLayout, firstList, textView, imageView, secondList)
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id, which is appended to
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringCipher.decode(byteArrayOf(), DialogKeyTable.key) + resourceName)
    }

    override fun initViews() {
        val totalEpisodes = totalCount
        val groupSize = 30
        // Rounds up so a partial group still gets a tab: 75 episodes give 75/30 = 2.5, so 3 pages,
        // and 0 episodes give no pages.
        val pageCount = ceil(totalEpisodes.toFloat() / groupSize).toInt()
        
        val pageItems = mutableListOf<PageItem>()
        for (i in 0 until pageCount) {
            val start = i * groupSize + 1
            // Page i spans i*30+1 up to at most the total, so 75 episodes give 1..30, 31..60 and
            // 61..75. An out-of-range selectedEpisode leaves every tab unselected.
            val end = totalEpisodes.coerceAtMost((i + 1) * groupSize)
            val page = PageItem(start, end).apply {
                selected = selectedEpisode in start..end
            }
            pageItems.add(page)
        }
        
        binding.secondaryList.layoutManager = LinearLayoutManager(binding.secondaryList.context, LinearLayoutManager.HORIZONTAL, false)
        (binding.secondaryList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        
        val pageAdapter = PageAdapter2().apply {
            submitList(pageItems)
            itemClickListener = AdapterClickCallback(4, this, this@EpisodePickerDialog)
        }
        adapter = pageAdapter
        binding.secondaryList.adapter = pageAdapter
        binding.secondaryList.addItemDecoration(SpacingItemDecoration(DimensionUtils.dp(10), 0))
        binding.secondaryList.setPadding(DimensionUtils.dp(8), binding.secondaryList.paddingTop, DimensionUtils.dp(8), binding.secondaryList.paddingBottom)

        val epItems = mutableListOf<PageNumberItem>()
        // Cells needed to complete the last group: 3 pages * 30 - 75 = 15, so cells 76 to 90 are
        // added with the flag true, and a total that is a multiple of 30 adds none.
        val remainder = pageCount * groupSize - totalEpisodes
        for (i in 1..totalEpisodes) {
            epItems.add(PageNumberItem(i, false).apply { selected = (i == selectedEpisode) })
        }
        if (remainder >= 1) {
            for (i in 1..remainder) {
                epItems.add(PageNumberItem(totalEpisodes + i, true))
            }
        }

        // The larger of the two, e.g. initialPosition 12 and selectedEpisode 8 give 12.
        val maxWatchedEpisode = initialPosition.coerceAtLeast(selectedEpisode)

        // Five columns, so a group of 30 fills six rows.
        binding.primaryList.layoutManager = GridLayoutManager(binding.primaryList.context, 5)
        (binding.primaryList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        val epAdapter = GridPageAdapter(maxWatchedEpisode).apply {
            submitList(epItems)
            itemClickListener = ListenerEvent(this@EpisodePickerDialog, this, epItems, maxWatchedEpisode, 2)
        }
        binding.primaryList.adapter = epAdapter
        binding.primaryList.addOnScrollListener(ShortPlayScrollListener(this))

        // The nullable cast lets a missing item skip the scroll; otherwise the grid moves to the
        // selected page's first value.
        val selectedPage = adapter.getItem(adapter.selectedPosition) as PageItem?
        
        if (selectedPage != null) {
            scrollToItem(selectedPage.first)
        }

        binding.iconImage.setOnClickListener {
            dismiss()
        }
        binding.titleText.text = title
    }

    /**
     * Puts adapter position index at the top of the grid; the cast fails until initViews has
     * installed the GridLayoutManager.
     */
    fun scrollToItem(index: Int) {
        val lm = binding.primaryList.layoutManager as GridLayoutManager
        lm.scrollToPositionWithOffset(index, 0)
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
