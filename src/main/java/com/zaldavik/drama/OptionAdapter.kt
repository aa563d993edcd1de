/*
 * Binds LocaleKey items into selectable rows. createViewHolder inflates the row layout and checks
 * that every required child view exists before wrapping it in a ContrretBinding. bindItem copies
 * an item's selected flag, tag and icon resource into that binding. submitList records the
 * selection position that holds after each new list.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class OptionAdapter : SelectableListAdapter<LocaleKey, RecyclerView.ViewHolder>() {

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: LocaleKey?
    ) {
        val itemHolder = holder as ItemViewHolder
        ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value)
        // A null item returns before binding, so the row keeps whatever the holder last showed.
        val bean = item ?: return
        itemHolder.binding.let { binding ->
            binding.root.isSelected = bean.selected
            binding.title.text = bean.tag
            binding.icon.setImageResource(bean.version)
        }
    }


    /**
     * Takes the base class's selectedPosition at construction and is refreshed after each
     * submitList.
     */
    private var initialSelection = selectedPosition

    override fun submitList(list: List<LocaleKey>?) {
        super.submitList(list)
        initialSelection = selectedPosition
    }

    override fun createViewHolder(
        mContext: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value)
        ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contrret, parent, false)
        // Each required child is checked in turn; the first missing id is reported
        var missingId = R.id.appcompatimageview_extra
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appcompatimageview_extra) != null) {
            missingId = R.id.appcompattextview_optional
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appcompattextview_optional) != null) {
                missingId = R.id.bladbambo
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bladbambo) != null) {
                    missingId = R.id.excluviva
                    val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.excluviva)
                    if (title != null) {
                        missingId = R.id.relaccum
                        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.relaccum)
                        if (icon != null) {
                            // Only title and icon are kept in the binding, and the other three
                            // children are only checked for presence. The root must be a
                            // LinearLayout or this cast throws.
                            val binding = ContrretBinding(view as LinearLayout, title, icon)
                            ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value)
                            return ItemViewHolder(binding)
                        }
                    }
                }
            }
        }
        // If, say, the excluviva view is absent, missingId still holds R.id.excluviva from the
        // assignment before its lookup, and that id's full resource name is appended to the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value) + resourceName)
    }

    inner class ItemViewHolder(
        val binding: ContrretBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value)
        }
    }
}
