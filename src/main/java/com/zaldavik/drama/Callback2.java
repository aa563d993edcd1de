/*
 * Single-method callback that receives one untyped value.
 */
package com.zaldavik.drama;

public interface Callback2 {
    void accept(Object obj);
}
