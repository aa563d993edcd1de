/*
 * Handles a click in a list backed by GridContentFragment by opening the detail screen for the
 * tapped item. Both type branches do the same thing: they fetch the adapter item at the clicked
 * position, cast it to DramaSummary and call openDetailScreen with -1 as the second argument.
 */
package com.zaldavik.drama;

import android.view.View;

public final class ItemClickListener4 implements OnItemClickListener {
    public final int type;
    public final GridContentFragment fragment;

    public ItemClickListener4(GridContentFragment gridContentFragment, int type) {
        this.type = type;
        this.fragment = gridContentFragment;
    }

    @Override
    public final void onItemClick(BaseListAdapter2 adapter, View view, int position) {
        switch (this.type) {
            case 0:
                byte[] key = ByteKeys.key;
                byte[] decodeKey = ByteKeys.key;
                StringDecoder.xorDecode(new byte[]{}, decodeKey);
                StringDecoder.xorDecode(new byte[]{}, decodeKey);
                // The adapter must hold DramaSummary items; any other item type makes the cast
                // below throw ClassCastException.
                Object item = adapter.getItem(position);
                StringDecoder.xorDecode(new byte[]{}, decodeKey);
                DramaSummary summary = (DramaSummary) item;
                GridContentFragment context = this.fragment;
                // Passes -1 as the second argument for every click handled by this listener.
                context.openDetailScreen(summary, -1);
                return;
            default:
                byte[] key2 = ByteKeys.key;
                byte[] decodeKey2 = ByteKeys.key;
                StringDecoder.xorDecode(new byte[]{}, decodeKey2);
                StringDecoder.xorDecode(new byte[]{}, decodeKey2);
                Object item2 = adapter.getItem(position);
                StringDecoder.xorDecode(new byte[]{}, decodeKey2);
                DramaSummary summary2 = (DramaSummary) item2;
                GridContentFragment context2 = this.fragment;
                context2.openDetailScreen(summary2, -1);
                return;
        }
    }
}
