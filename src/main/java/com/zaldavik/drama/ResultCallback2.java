/*
 * Callback that reports an outcome as either success or a failure carrying a PlayError.
 */
package com.zaldavik.drama;

public interface ResultCallback2 {

    void onFailure(PlayError errorInfo);

    void onSuccess();
}
