package com.zaldavik.drama;

/** The listener of an ad session's result ({@link JsBridgeTask} kind 5). */
public interface SessionListener {
}
