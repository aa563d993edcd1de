/*
 * Binds CacheKey2 items into list rows. createViewHolder inflates the row layout, looks up each
 * expected child view and wraps the root, title and icon in a LanguageItemBinding that
 * DramaViewHolder holds. bindItem then fills the title, icon and selected state from the item,
 * giving selected rows the selected text style and the others the normal style.
 */
package com.zaldavik.drama

import android.view.View

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

/**
 * 短剧列表适配器
 */
class DramaListAdapter : BaseListAdapter2<CacheKey2, RecyclerView.ViewHolder>(0) {
    
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: CacheKey2?) {
        // createViewHolder only ever returns DramaViewHolder, so this cast holds for every holder
        // this adapter creates.
        val applyAndroidxIo = holder as DramaViewHolder
        // A null item returns early, so a recycled row keeps whatever it showed before.
        val item1 = item as CacheKey2? ?: return
        applyAndroidxIo.binding.apply {
            
           root.setBackgroundResource(R.drawable.loamat)
            
           root.isSelected = item1.selected
            
            title.text = item1.name

            // depth is passed as a drawable resource id.
            icon.setImageResource(item1.depth)
            
            if (item1.selected) {
                TextStyler.applySelectedStyle(title)
            } else {
                TextStyler.applyNormalStyle(title)
            }
        }
    }


    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recbou, parent, false)
        // missingId always holds the id being looked up, so a failed lookup reports exactly that
        // view.
        var missingId = R.id.bladbambo
        // The bladbambo child is only checked for presence and is not kept in the binding;
        // user_linear_widget below is treated the same way.
        if (ViewBindings.findChildViewById<View>(view, R.id.bladbambo) as AppCompatImageView? != null) {
            missingId = R.id.excluviva
            val title = ViewBindings.findChildViewById<View>(view, R.id.excluviva) as AppCompatTextView?
            if (title != null) {
                missingId = R.id.relaccum
                val icon = ViewBindings.findChildViewById<View>(view, R.id.relaccum) as AppCompatImageView?
                if (icon != null) {
                    missingId = R.id.user_linear_widget
                    if (ViewBindings.findChildViewById<View>(view, R.id.user_linear_widget) as LinearLayout? != null) {
                        // The root is cast to LinearLayout, so the row layout's root must be one.
                        val jd = LanguageItemBinding(view as LinearLayout, title, icon)
                        return DramaViewHolder(jd)
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the id into its full
        // resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), CipherKeys.key) + resourceName)
    }

    inner class DramaViewHolder(
        jd: LanguageItemBinding
    ) : RecyclerView.ViewHolder(jd.root) {
        val binding = jd
    }
}
