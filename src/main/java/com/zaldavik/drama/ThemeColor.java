/*
 * Two theme colors, BLUE and BLACK, with ordinals 0 and 1.
 */
package com.zaldavik.drama;

public enum ThemeColor {
    BLUE,
    BLACK
}
