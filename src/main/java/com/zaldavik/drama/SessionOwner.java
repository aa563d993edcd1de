package com.zaldavik.drama;

/** The owner of an ad session ({@link JsBridgeTask} kind 5). */
public interface SessionOwner {
}
