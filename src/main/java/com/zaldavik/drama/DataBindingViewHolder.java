/*
 * RecyclerView view holder typed by a data-binding class, whose only constructor passes a null
 * item view to the superclass.
 */
package com.zaldavik.drama;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DataBindingViewHolder<DB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected DataBindingViewHolder() {
        super(null);
    }
}
