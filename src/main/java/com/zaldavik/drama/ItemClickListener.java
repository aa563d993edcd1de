/*
 * Callback that receives the clicked AdViewContract item and the view that was clicked.
 */
package com.zaldavik.drama;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(AdViewContract item, View view);
}
