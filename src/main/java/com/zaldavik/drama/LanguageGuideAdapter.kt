/*
 * Shows LocaleKey items as language rows, each titled by the item's tag with an icon from its
 * version. isAlternate picks one of two background and text color sets for all rows, and each
 * item's selected flag drives the row's selected state and title style.
 */
package com.zaldavik.drama

import android.view.View

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

internal class LanguageGuideAdapter(
    val isAlternate: Boolean
) : SelectableListAdapter<LocaleKey, LanguageGuideAdapter.ItemViewHolder>() {
    
    /**
     * Snapshot of selectedPosition taken at construction and again after each submitList; nothing
     * in this class updates it at other times.
     */
    var cachedState: Int = selectedPosition
    
    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        return ItemViewHolder(parent)
    }
    
    override fun bindItem(
        holder: ItemViewHolder,
        position: Int,
        item: LocaleKey?
    ) {
        StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
        // A null item leaves the holder's views as they were, which on a recycled holder means the
        // previous row's content.
        if (item != null) {
            StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
            // For example, isAlternate true gives loamat with language_guide_item_text_color, and
            // false gives swintio with language_guide_item_text_color_1.
            val backgroundRes = if (isAlternate) R.drawable.loamat else R.drawable.swintio
            val textColorRes = if (isAlternate) R.color.language_guide_item_text_color else R.color.language_guide_item_text_color_1
            
            with(holder.binding) {
                root.setBackgroundResource(backgroundRes)
                val textColor = ContextCompat.getColor(root.context, textColorRes)
                title.setTextColor(textColor)
                root.isSelected = item.selected
                
                // Both branches set a style, because recycled holders would otherwise keep the
                // previous item's selected or unselected look.
                if (item.selected) {
                    StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
                    TextStyler.applySelectedStyle(title)
                } else {
                    StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
                    TextStyler.applyUnselectedStyle(title)
                }
                
                title.text = item.tag
                icon.setImageResource(item.version)
            }
        }
    }
    
    override fun submitList(list: List<LocaleKey>?) {
        // selectedPosition is read only after super.submitList has run, so the snapshot reflects
        // whatever that call does to it.
        super.submitList(list)
        cachedState = selectedPosition
    }
    
    class ItemViewHolder private constructor(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(createBinding(parent))
        
        companion object {
            // Binds the required child views; the id of the first missing one goes into the exception.
            private fun createBinding(parent: ViewGroup): LanguageItemBinding {
                val view = StringUtils2.inflateView(parent, R.layout.semratio, parent, false)
                // missingId is advanced before each lookup, so on failure it names the first view
                // not found; e.g. with bladbambo and excluviva present but featured_linear_bubble
                // absent, it is featured_linear_bubble.
                var missingId = R.id.bladbambo
                // bladbambo and featured_linear_bubble are only checked for presence; the binding
                // keeps just root, title and icon.
                if (ViewBindings.findChildViewById<View>(view, R.id.bladbambo) as AppCompatImageView? != null) {
                    missingId = R.id.excluviva
                    val title = ViewBindings.findChildViewById<View>(view, R.id.excluviva) as AppCompatTextView?
                    if (title != null) {
                        missingId = R.id.featured_linear_bubble
                        if (ViewBindings.findChildViewById<View>(view, R.id.featured_linear_bubble) as LinearLayout? != null) {
                            missingId = R.id.relaccum
                            val icon = ViewBindings.findChildViewById<View>(view, R.id.relaccum) as AppCompatImageView?
                            if (icon != null) {
                                // The layout root must be a LinearLayout, otherwise this cast
                                // throws ClassCastException instead of the missing-view error.
                                val rootView = view as LinearLayout
                                val binding = LanguageItemBinding(rootView, title, icon)
                                StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
                                StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
                                StringCipher.decrypt(byteArrayOf(), CipherKeys.key)
                                return binding
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(StringCipher.decrypt(byteArrayOf(), CipherKeys.key).plus(resourceName))
            }
        }
    }
}
