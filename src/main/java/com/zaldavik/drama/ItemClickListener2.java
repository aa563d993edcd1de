/*
 * Handles taps on grid items by opening the detail screen of the GridPageFragment for the tapped
 * entry. The adapter item at the tapped position is treated as a DramaSummary.
 */
package com.zaldavik.drama;

import android.view.View;

public final class ItemClickListener2 implements OnItemClickListener {
    public final int variant;
    public final GridPageFragment handler;

    public ItemClickListener2(GridPageFragment handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public final void onItemClick(BaseListAdapter2 adapter, View view, int i) {
        // Both branches run the same steps, so the value of variant does not change the behaviour.
        switch (this.variant) {
            case 0: {
                byte[] key = SecondaryKeyBytes.key;
                StringDecoder.xorDecode(new byte[]{}, key);
                StringDecoder.xorDecode(new byte[]{}, key);
                Object item = adapter.getItem(i);
                StringDecoder.xorDecode(new byte[]{}, key);
                // The cast throws ClassCastException if the adapter holds anything other than a
                // DramaSummary at this position.
                DramaSummary summary = (DramaSummary) item;
                this.handler.openDetailScreen(summary, 3);
                return;
            }
            default: {
                byte[] key = SecondaryKeyBytes.key;
                StringDecoder.xorDecode(new byte[]{}, key);
                StringDecoder.xorDecode(new byte[]{}, key);
                Object item = adapter.getItem(i);
                StringDecoder.xorDecode(new byte[]{}, key);
                DramaSummary summary = (DramaSummary) item;
                this.handler.openDetailScreen(summary, 3);
                return;
            }
        }
    }
}
