/*
 * Bottom sheet that lists a video's supported resolutions in a three-column grid, marks one as
 * selected and passes the tapped resolution to the listener before closing. initViews builds the
 * QualityItem rows from selectionState.supportedResolutions in the same order, so an adapter
 * position maps straight back to an index of that list.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

/**
 * 清晰度选择底部弹窗
 */
class SelectionBottomSheet(
    context: Context,
    val title: String,
    val selectionState: VideoPlayInfo,
    val listener: ResolutionChangeListener,
) : BottomSheetBase<ResolutionSheetBinding>(context, null, 6) {

    override fun getTheme() = com.google.android.material.R.style.Animation_Design_BottomSheetDialog

    override fun getDimAmount() = 1f

    override fun getGravity() = Gravity.BOTTOM

    override fun createBinding(): ResolutionSheetBinding {
        return ResolutionSheetBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        // 设置标题
        binding.titleView.text = title
        
        // 设置关闭按钮点击事件
        binding.closeView.setOnClickListener {
            dismiss()
        }

        val itemList = selectionState.supportedResolutions
        
        // 确定当前选中项：列表为空时无选中项；当前清晰度为自动或不在列表中时，默认选择列表最后一项
        val currentItem: QualityOption? = if (itemList.isEmpty()) {
            null
        } else {
            val current = selectionState.currentResolution
            // Example: with supported [480p, 720p, 1080p] and a current value of Auto, or one not
            // in the list, 1080p (the last entry) is selected.
            if (current == QualityOption.Auto || !itemList.contains(current)) {
                itemList.last()
            } else {
                current
            }
        }
        
        // 构建列表项
        val items = ArrayList<QualityItem>(itemList.size)
        itemList.forEach { resolution ->
            items.add(QualityItem(resolution).apply {
                // Every entry equal to currentItem is marked, so duplicates in the list would all
                // show as selected.
                selected = currentItem != null && resolution == currentItem
            })
        }
        
        // 设置列表
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        // 关闭变更动画
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        val adapter = SelectableTextAdapter()
        adapter.submitList(items)
        // position indexes itemList directly because items holds one row per resolution in the
        // same order; an out-of-range position skips the callback but still closes the sheet.
        adapter.itemClickListener = OnItemClickListener { _, _, position ->
            if (position in itemList.indices) {
                // 回调切换到指定清晰度
                listener.onResolutionChanged(itemList[position])
            }
            dismiss()
        }
        recyclerView.adapter = adapter
    }

    companion object {
        /** A constant zero the item-click role reads. */
        @JvmField
        val FIXED_ZERO = 0
    }
}
