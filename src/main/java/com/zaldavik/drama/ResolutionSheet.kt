/*
 * Shows a bottom sheet, with a width ratio of 1 and bottom gravity, that lists the video's
 * supported resolutions in a three-column grid and marks the current one as selected. initViews
 * builds one ResolutionHolder per resolution and submits the list to a TextItemAdapter. A tap
 * passes that holder's resolution to onResolutionSelected and then dismisses the sheet.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bytedance.sdk.shortplay.api.PSSDK
import com.ss.ttvideoengine.Resolution

class ResolutionSheet(
    context: Context,
    private val title: String,
    private val subtitle: String,
    private val videoInfo: PSSDK.VideoPlayInfo,
    private val onResolutionSelected: (Resolution) -> Unit,
) : BottomSheetBase<ResolutionSheetBinding>(context) {
    private var adapter: TextItemAdapter? = null

    override fun getTheme(): Int {
        return com.google.android.material.R.style.Animation_Design_BottomSheetDialog
    }

    override fun getWidthRatio(): Float {
        return 1f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createBinding(): ResolutionSheetBinding {
        return ResolutionSheetBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        binding.titleView.text = title
        binding.closeView.setOnClickListener { dismiss() }
        binding.recyclerView.let { rv ->
            rv.setLayoutManager(GridLayoutManager(rv.context, 3))
            val animator = rv.getItemAnimator()
            if (animator is SimpleItemAnimator) {
                // Turns off the default change animation, so items updated in place, such as on a
                // selection change, are not crossfaded.
                animator.setSupportsChangeAnimations(false)
            }
            val adapter = TextItemAdapter()
            val currentResolution = videoInfo.currentResolution
            val resolutions = videoInfo.supportResolutions
            val list = ArrayList<ListItem>(resolutions.size)
            resolutions.forEach { item ->
                val itemList: ListItem = ResolutionHolder(item)
                // An item is marked only when it equals currentResolution, so if nothing matches,
                // no item is selected.
                itemList.selected = item == currentResolution
                list.add(itemList)
            }
            // Every submitted item is a ResolutionHolder, so both this cast and the one in the
            // click listener hold.
            adapter.submitList(list as List<ResolutionHolder>)
            adapter.itemClickListener = OnItemClickListener { _, _, position -> val holder = adapter.getItem(position)
                this.onResolutionSelected((holder as ResolutionHolder).resolution)
                dismiss()
            }
            rv.setAdapter(adapter)
            this.adapter = adapter
        }
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }
}
