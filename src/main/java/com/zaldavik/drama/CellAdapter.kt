/*
 * Shows a list's load state as a footer row. onCreateViewHolder inflates and checks the layout,
 * and onBindViewHolder turns each state into a visibility mask for four views. The attach and
 * detach hooks keep the spinner icon turning only while a loading row is on screen. Two footer
 * texts get ClickListener2 instances with indexes 0 and 1. In a staggered grid the row spans every
 * column.
 */
package com.zaldavik.drama

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings

class CellAdapter : BaseLoadStateAdapter<Toggleable, CellAdapter.CellViewHolder>(isForViewType = false) {
    /** Run by the footer's second button. */
    var clickAction: (() -> Any?)? = null

    /**
     * Does nothing while clickAction is null, and the action's return value is dropped.
     */
    fun performSecondaryAction() {
        clickAction?.invoke()
    }

    /** After a retry tap the footer shows the load running. */
    fun setState(state: ActionState) {
        // Any other ActionState leaves loadState unchanged.
        if (state == ActionState.FIRST) loadState = LoadingState()
    }

    class CellViewHolder(val binding: CellLoadStateBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onViewAttachedToWindow(holder: CellViewHolder) {
        onHolderAttached()
        val lp = holder.itemView.layoutParams
        (lp as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        holder.binding.run {
            // Of the bound masks, only LoadingState's (26) leaves the condai text visible. So this
            // restarts the spinner, which detaching stopped, when a loading row comes back on
            // screen.
            if (condaiText.visibility == View.VISIBLE) {
                ViewUtils3.startRotation(supprscouIcon)
            }
        }
    }
    override fun onViewDetachedFromWindow(holder: CellViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stopping here keeps the rotation from running while the row is off screen. Attaching
        // starts it again when the row still shows loading.
        ViewUtils3.stopRotation(holder.binding.supprscouIcon)
    }
    // Binds the inflated layout, failing with the id of the first missing view.
    override fun onCreateViewHolder(parent: ViewGroup): CellViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vicsupia, parent, false)
        // missingId is moved to each id just before that view is looked up, so when a lookup fails
        // it already names the missing view. For example, with no condai view the checks fall
        // through with missingId equal to R.id.condai.
        var missingId = R.id.bonuspectu
        val bonusText = ViewBindings.findChildViewById<TextView>(view, R.id.bonuspectu)
        if (bonusText != null) {
            missingId = R.id.chat_linear_cell_177
            // This layout and the views at the next two checks only have to exist; they are not
            // kept in the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.chat_linear_cell_177) != null) {
                missingId = R.id.condai
                val condaiText = ViewBindings.findChildViewById<TextView>(view, R.id.condai)
                if (condaiText != null) {
                    missingId = R.id.cretabl
                    val cretablLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cretabl)
                    if (cretablLayout != null) {
                        missingId = R.id.favorites_textview_advanced_694
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.favorites_textview_advanced_694) != null) {
                            missingId = R.id.list_linear_section
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.list_linear_section) != null) {
                                missingId = R.id.supprscou
                                val supprscouIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.supprscou)
                                if (supprscouIcon != null) {
                                    missingId = R.id.tribaras
                                    val tribarasText = ViewBindings.findChildViewById<TextView>(view, R.id.tribaras)
                                    if (tribarasText != null) {
                                        // The root must be a LinearLayout, or the cast throws
                                        // ClassCastException.
                                        val binding = CellLoadStateBinding(
                                            view as LinearLayout,
                                            bonusText,
                                            condaiText,
                                            cretablLayout,
                                            supprscouIcon,
                                            tribarasText
                                        )
                                        val viewHolder = CellViewHolder(binding)
                                        // The bonus text gets index 0 and the tribaras text gets
                                        // index 1.
                                        bonusText.setOnClickListener(ClickListener2(this, 0))
                                        tribarasText.setOnClickListener(ClickListener2(this, 1))
                                        return viewHolder
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringCodec.decode(byteArrayOf(), StringKeys.key) + resourceName)
    }
    override fun onBindViewHolder(holder: CellViewHolder, state: Toggleable) {
        holder.binding.run {
            when (state) {
                is NotLoadingState -> {
                    if (state.enabled) {
                        // 14 sets bits 2, 4 and 8, so only the tribaras text stays visible.
                        applyVisibility(this, 14)
                    } else {
                        // 28 sets bits 4, 8 and 16, leaving only the bonus text visible.
                        applyVisibility(this, 28)
                    }
                }
                is LoadingState -> {
                    // The spinner starts here. Mask 26 (2 + 8 + 16) hides the bonus text, the
                    // cretabl layout and the tribaras text, leaving the condai text shown.
                    ViewUtils3.startRotation(supprscouIcon)
                    applyVisibility(this, 26)
                }
                is ErrorEvent -> {
                    // 22 (2 + 4 + 16) leaves only the cretabl layout visible.
                    applyVisibility(this, 22)
                }
                is NoneLoadState -> {
                    // 30 sets all four bits, hiding every view this method controls.
                    applyVisibility(this, 30)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    companion object {
        // Each set bit of mask (2, 4, 8, 16) hides one view; a clear bit shows it.
        fun applyVisibility(binding: CellLoadStateBinding, mask: Int) {
            // Bit value 1 has no effect, and the supprscou icon's visibility is never set here.
            binding.bonusText.visibility = if ((mask and 2) != 0) View.GONE else View.VISIBLE
            binding.condaiText.visibility = if ((mask and 4) != 0) View.GONE else View.VISIBLE
            binding.cretablLayout.visibility = if ((mask and 8) != 0) View.GONE else View.VISIBLE
            binding.tribarasText.visibility = if ((mask and 16) != 0) View.GONE else View.VISIBLE
        }
    }
}
