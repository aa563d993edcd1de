package com.zaldavik.drama;

/** An item a tracked web view's holder ({@link ViewHolder#itemMap}) keeps for a tracker state; no line names what it carries. */
public class ViewItem {
}
