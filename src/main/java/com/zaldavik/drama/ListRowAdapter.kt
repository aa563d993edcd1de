/*
 * Builds a full-span list row whose height comes from a dp value at bind time. RowViewHolder
 * inflates its view through checkedRowView, which checks three required child ids in turn and
 * throws a NullPointerException naming the first one that is missing. Binding ignores the item and
 * only resizes the root, and attaching the row to a staggered grid stretches it across all
 * columns.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings

/**
 * Adapter for a full-span row whose height is set from [rowHeightDp].
 */
class ListRowAdapter(val rowHeightDp: Int) : BaseListAdapter<Any, ListRowAdapter.RowViewHolder>(0), Marker6 {
    /** Holds the bound row layout. */
    inner class RowViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(checkedRowView(parent)) {
        /**
         * The cast cannot fail, because checkedRowView only returns after casting the inflated
         * view to ConstraintLayout.
         */
        val binding = RowBinding(itemView as ConstraintLayout)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RowViewHolder {
        return RowViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RowViewHolder, item: Any?) {
        // This runs on every bind, so recycled rows always get the same height whatever the item.
        // For example, a rowHeightDp of 48 becomes dpToPx(48).
        holder.binding.root.layoutParams.height = DimensionUtils.dpToPx(rowHeightDp)
    }

    override fun onViewAttachedToWindow(holder: RowViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // In a staggered grid the row spans all columns.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // This runs on every attach, so a recycled holder is marked full span again each time.
            lp.setFullSpan(true)
        }
    }
}

/** Inflates the row layout and checks that its required child views are present. */
private fun checkedRowView(parent: ViewGroup): ConstraintLayout {
    val view: View = StringUtils2.inflateView(parent, R.layout.datoun, parent, false)
    // The id always holds the child being checked. After a failed lookup, it names the missing
    // view; if only onboarding_constraint_card is absent, that id reaches the message.
    var id = R.id.list_constraint_row
    if (ViewBindings.findChildViewById<View>(view, R.id.list_constraint_row) != null) {
        id = R.id.login_constraint_layer
        if (ViewBindings.findChildViewById<View>(view, R.id.login_constraint_layer) != null) {
            id = R.id.onboarding_constraint_card
            if (ViewBindings.findChildViewById<View>(view, R.id.onboarding_constraint_card) != null) {
                return view as ConstraintLayout
            }
        }
    }
    // This turns the failing id into its full resource name and appends it to the exception text.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException(StringCipher.decode(byteArrayOf(), CipherKeys.key) + resourceName)
}
