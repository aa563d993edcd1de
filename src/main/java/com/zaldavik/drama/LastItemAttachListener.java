/*
 * Passes item attach events from a GridAdapter on to its LoadMoreController, and asks for more
 * data when the attached holder sits at the adapter's final position.
 */
package com.zaldavik.drama;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemAttachListener implements ItemListener {
    public final GridAdapter owner;

    public LastItemAttachListener(GridAdapter gridAdapter) {
        this.owner = gridAdapter;
    }

    // Requests more items once the last item of the adapter is reached.
    @Override // com.zaldavik.drama.ItemListener
    public final void onLastItemAttached(RecyclerView.ViewHolder viewHolder) {
        int i;
        LoadMoreController loadMoreController = this.owner.loadMoreController;
        RecyclerView.Adapter bindingAdapter = viewHolder.getBindingAdapter();
        if (bindingAdapter != null) {
            i = bindingAdapter.getItemCount();
        } else {
            i = 0;
        }
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        loadMoreController.getClass();
        // The two tests together reduce to position == count - 1; with 20 items, only position 19
        // calls loadMore.
        if (bindingAdapterPosition <= (i - 1) && (i - bindingAdapterPosition) - 1 <= 0) {
            loadMoreController.loadMore();
        }
    }
}
