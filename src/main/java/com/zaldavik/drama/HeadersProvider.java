package com.zaldavik.drama;

public interface HeadersProvider {

  RequestHeaders getHeaders();
}
