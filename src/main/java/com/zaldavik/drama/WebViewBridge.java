package com.zaldavik.drama;

/**
 * Marks {@link ExecutionContext} as a bridge between a web page and its host; no caller names a
 * member of it.
 */
public interface WebViewBridge {
}
