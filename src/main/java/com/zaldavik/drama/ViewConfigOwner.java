package com.zaldavik.drama;

/** What a {@link ViewConfig} belongs to (its owner field). */
public final class ViewConfigOwner {
}
