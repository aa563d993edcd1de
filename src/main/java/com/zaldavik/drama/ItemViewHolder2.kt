/*
 * An open RecyclerView view holder with no members of its own; subclasses add the binding logic.
 */
package com.zaldavik.drama

import android.view.View
import androidx.recyclerview.widget.RecyclerView

 open class ItemViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
 }
