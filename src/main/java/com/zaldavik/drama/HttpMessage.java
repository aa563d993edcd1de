package com.zaldavik.drama;

/** A message of the app's HTTP client, request or response: it carries headers. */
public interface HttpMessage {
    MutableMultiMap getHeaders();
}
