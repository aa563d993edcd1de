package com.zaldavik.drama;

/** An item a ViewBinder binds to a view. */
public interface BindableItem {
}
