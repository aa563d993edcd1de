/*
 * Single-method interface that supplies a HeaderMap on demand.
 */
package com.zaldavik.drama;

public interface HeadersProvider {

  HeaderMap getHeaders();
}
