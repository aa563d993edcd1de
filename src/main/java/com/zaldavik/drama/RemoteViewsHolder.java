/*
 * A RemoteViews subclass that adds pixel width and height, a view cache map and a click action.
 * Its constructor only forwards the package name and layout id, so the added fields start at zero
 * or null until set.
 */
package com.zaldavik.drama;

import android.widget.RemoteViews;

import java.util.LinkedHashMap;

public final class RemoteViewsHolder extends RemoteViews
{
    public int heightPx;
    public LinkedHashMap viewCache;
    public ClickAction actions;
    public int widthPx;

    public RemoteViewsHolder(final String s, final int n) {
        super(s, n);
    }
}
