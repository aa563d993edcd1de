/*
 * A mutable holder of view settings and state with default values; selected starts at -1, ratio at
 * 0.85, and minX and minY at -1000.
 */
package com.zaldavik.drama;

import android.content.res.Resources;

public final class ViewConfig {
    public ViewConfigOwner owner;
    public int selected = -1;
    public boolean enabled = false;
    public int mode = 0;
    public float ratio = 0.85f;
    public int stateA = 0;
    public int stateB = 0;
    public boolean visible = true;
    public boolean active = true;
    public final BadgeStyle track = new BadgeStyle();
    /**
     * 20 dp in pixels, rounded to nearest: at density 2.0, 40 + 0.5 truncates to 40; at 1.5, 30.5
     * truncates to 30.
     */
    public int thresholdPx = (int) ((Resources.getSystem().getDisplayMetrics().density * 20.0f) + 0.5f);
    public int minX = -1000;
    public int minY = -1000;
    public int widthPx;
    public int heightPx;
    public boolean flagA;
    public boolean flagB;
    public int index;
    public int count;
    public float[] offsets;
}
