/*
 * Shows video resolution choices as a selectable list of ResolutionHolder items. Each row is
 * inflated through ChanutioBinding. Binding a row marks its label as selected or not, applies the
 * matching text style and sets the text to the resolution's string for the video type.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.ttvideoengine.model.VideoRef

class TextItemAdapter : SelectableListAdapter<ResolutionHolder, RecyclerView.ViewHolder>() {

    /**
     * The private constructor takes a ready binding and the public one inflates it from the
     * parent, so outside code can create rows only through inflateBinding.
     */
    class TextViewHolder private constructor(
        val binding: ChanutioBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(inflateBinding(parent))

        companion object {
            private fun inflateBinding(parent: ViewGroup): ChanutioBinding {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ChanutioBinding.inflate(inflater, parent)
                ByteArray(0).xorDecode(DecodeKey.bytes)
                ByteArray(0).xorDecode(DecodeKey.bytes)
                ByteArray(0).xorDecode(DecodeKey.bytes)
                return binding
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        ByteArray(0).xorDecode(DecodeKey.bytes)
        return TextViewHolder(parent)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: ResolutionHolder?) {
        // The cast succeeds for holders from createViewHolder, which always returns a
        // TextViewHolder.
        val binding = (holder as TextViewHolder).binding
        val resolutionItem = item as ResolutionHolder?
        ByteArray(0).xorDecode(DecodeKey.bytes)
        // A null item leaves the row's previous selection, style and text unchanged.
        if (resolutionItem == null) return
        val view = binding.label
        // The selected state and the style are both set on every bind, because a recycled view
        // keeps the previous row's state.
        view.isSelected = resolutionItem.selected
        when {
            resolutionItem.selected -> TextStyler.applySelectedStyle(view)
            !resolutionItem.selected -> TextStyler.applyNormalStyle(view)
        }
        view.text = resolutionItem.resolution.toString(VideoRef.TYPE_VIDEO)
    }
}
