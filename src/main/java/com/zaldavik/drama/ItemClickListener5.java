/*
 * Handles clicks for one view holder of a BaseListAdapter2. Mode 0 passes the adapter, the view
 * and the holder's position to the adapter's itemClickListener. Any other mode finds a
 * NavigationListener in the adapter's childClickIds by the clicked view's id and passes it the
 * position.
 */
package com.zaldavik.drama;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener5 implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final BaseListAdapter2 owner;

    public ItemClickListener5(RecyclerView.ViewHolder viewHolder, BaseListAdapter2 adapter, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
        this.owner = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OnItemClickListener onItemClickListener;
        NavigationListener navigationListener;
        switch (this.mode) {
            case 0:
                // The position is read at click time, so it reflects inserts and removals since
                // binding. A value of -1 means the holder is no longer bound to an item, and the
                // click is dropped.
                int bindingAdapterPosition = this.holder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1 && (onItemClickListener = this.owner.itemClickListener) != null) {
                    onItemClickListener.onItemClick(this.owner, view, bindingAdapterPosition);
                    return;
                }
                return;
            default:
                int bindingAdapterPosition2 = this.holder.getBindingAdapterPosition();
                SparseArray sparseArray = this.owner.childClickIds;
                // Nothing happens when childClickIds is null or holds no listener for this view's
                // id, for example when the id was never registered.
                if (bindingAdapterPosition2 != -1 && sparseArray != null && (navigationListener = (NavigationListener) sparseArray.get(view.getId())) != null) {
                    navigationListener.onNavigate(bindingAdapterPosition2);
                    return;
                }
                return;
        }
    }
}
