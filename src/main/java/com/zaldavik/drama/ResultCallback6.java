/*
 * Callback that receives a single success or failure flag.
 */
package com.zaldavik.drama;

public interface ResultCallback6 {
    void onResult(boolean ok);
}
