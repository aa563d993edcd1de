/*
 * Callback interface that receives two integers when positions change.
 */
package com.zaldavik.drama;

public interface PositionListener {
    void onPositionsChanged(int i, int i2);
}
