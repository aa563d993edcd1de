/*
 * Callback that receives one integer value.
 */
package com.zaldavik.drama;

public interface IntListener {
    void onValue(int i);
}
