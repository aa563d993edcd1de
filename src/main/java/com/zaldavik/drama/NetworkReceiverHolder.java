/*
 * Holds one shared NetworkChangedReceiver, created when the class loads and reused by all callers.
 */
package com.zaldavik.drama;

import com.blankj.utilcode.util.NetworkUtils.NetworkChangedReceiver;

public abstract class NetworkReceiverHolder {
    public static final NetworkChangedReceiver receiver = new NetworkChangedReceiver();
}
