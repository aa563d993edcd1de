/*
 * Shows a full-width bottom sheet with a title, a close button and a three-column grid of
 * resolutions, with the current one marked. setupViews builds the items from resolutionInfo and
 * hands clicks to an ActionDispatcher4 tied to this dialog. Only after that does it assign the
 * adapter field and attach it to the grid.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

class ResolutionPickerSheet(
    context: Context,
    private val title: String,
    val subtitle: String,
    val resolutionInfo: ResolutionInfo,
    val callback: ActionHandler2
) : BaseBindingDialog<ResolutionSheetBinding>(context) {

    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * Set only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TextItemAdapter

    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getWidthRatio() = 1.0f
    override fun getThemeRes(): Int {
        return com.google.android.material.R.style.Animation_Design_BottomSheetDialog
    }

    override fun createViewBinding(): ViewBinding {
        val binding = ResolutionSheetBinding.inflate(LayoutInflater.from(context))
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        return binding
    }

    override fun setupViews() {
        binding.closeView.setOnClickListener { dismiss() }
        binding.titleView.text = title

        val current = resolutionInfo.current
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val resolutions = resolutionInfo.resolutions
        val itemAdapter = TextItemAdapter()
        // Marks the resolution that is currently in use
        val items = resolutions.map { resolution ->
            ResolutionHolder(resolution).apply {
                // Selection uses equality, so nothing is marked if current is absent from the
                // list, and every duplicate equal to current is marked.
                selected = resolution == current
            }
        }
        itemAdapter.submitList(items)
        itemAdapter.itemClickListener = ActionDispatcher4(this, 12)
        adapter = itemAdapter
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The label is required because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@ResolutionPickerSheet.adapter
        }
    }
}
