/*
 * Navigation listener that asks a RoampatioActivity to advance a page, passing the selected
 * position and the item count.
 */
package com.zaldavik.drama;

import java.util.List;

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.RoampatioActivity;

public final class PageSelectionListener implements NavigationListener {

    public final RoampatioActivity activity;
    public final List items;

    public PageSelectionListener(RoampatioActivity activity, List items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onNavigate(int position) {
        int zero = RoampatioActivity.ZERO;
        byte[] stringBytes = {};
        byte[] key = ByteKeys.key;
        byte[] decodeKey = ByteKeys.key;
        StringDecoder.xorDecode(stringBytes, decodeKey);
        StringDecoder.xorDecode(new byte[]{}, decodeKey);

        // The size is read on each call rather than captured at construction, so later changes to
        // the list are reflected.
        int size = this.items.size();
        this.activity.advancePage(position, size);
    }
}
