/*
 * Single-method callback receiving a BaseListAdapter2, a View and an int.
 */
package com.zaldavik.drama;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(BaseListAdapter2 baseListAdapter2, View view, int i);
}
