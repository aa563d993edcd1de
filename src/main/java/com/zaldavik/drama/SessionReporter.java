package com.zaldavik.drama;

/** The reporter of an ad session ({@link JsBridgeTask} kind 5). */
public interface SessionReporter {
}
