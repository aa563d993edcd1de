package com.zaldavik.drama

import android.view.View

/*
 * The actions of DispatchClickListener that call InMobi's internal click handlers (0, 26), which no
 * public API reaches; only InMobi's own views use them. Kept here unchanged and excluded.
 */
fun DispatchClickListener.onClickLibraryInternal(view: View, target: Any?) {
        when (actionCode) {
            0 -> com.inmobi.media.A3.a(target as com.inmobi.media.A3, view)
            26 -> com.inmobi.media.M3.a(target as com.inmobi.media.M3, view)
        }
}
