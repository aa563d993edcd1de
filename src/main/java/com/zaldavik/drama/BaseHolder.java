package com.zaldavik.drama;

/**
 * Abstract HeaderMultiMap whose protected constructor always passes 0 to the superclass.
 */
public abstract class BaseHolder extends HeaderMultiMap {
  protected BaseHolder() {
    super(0);
  }
}
