/*
 * Base adapter for banner pages that inflates one shared item layout, attaches a click listener to
 * each row, and maps each adapter position onto the item list before a subclass binds the item.
 * With looping on and at least two items, the reported count is 1,000, so positions past the list
 * end are passed through TextStyler.wrapIndex before indexing.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BaseBannerAdapter;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter<VH extends ItemViewHolder, T> extends BaseBannerAdapter<T, VH> {
    /**
     * Refers to the same list object as zz5z2, so changes made through either are seen by both.
     */
    public final ArrayList<T> items = zz5z2;

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        VH vh = holder;
        // Looping can report more positions than there are items, so the raw position is mapped
        // with wrapIndex before items.get.
        position = TextStyler.wrapIndex(position, items.size());
        T item = items.get(position);
        items.size();
        bindItem(vh, item);
    }

    public abstract void bindItem(VH holder, T item);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringUtils2.inflateView(parent, R.layout.soretre, parent, false);
        VH holder = createHolder(view);
        view.setOnClickListener(new OverlayClickListener(2, this, holder));
        return holder;
    }

    @SuppressWarnings("unchecked")
    public VH createHolder(View itemView) {
        // The default holder is a plain ItemViewHolder cast unchecked to VH, so a subclass whose
        // VH is narrower must override this.
        return (VH) new ItemViewHolder(itemView);
    }

    @Override
    public final int getItemViewType(int position) {
        TextStyler.wrapIndex(position, this.items.size());
        return 0;
    }

    @Override
    public final int getItemCount() {
       // Example: looping on with 3 items reports 1,000; one item, or looping off, reports the
       // real list size.
       return  (loopEnabled && items.size() > 1)
                ? 1_000
                : items.size();
    }
}
