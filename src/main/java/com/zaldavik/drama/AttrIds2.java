/*
 * Holds a static array of two attribute resource ids, hwartbtn first and then videoRatio.
 */
package com.zaldavik.drama;

public abstract class AttrIds2 {
    public static final int[] attrs = {R.attr.hwartbtn, R.attr.videoRatio};
}
