/*
 * Handles only what == 1 by resetting the ValueSource in obj; returning false otherwise lets the
 * Handler process the message itself.
 */
package com.zaldavik.drama;

import android.os.Handler;
import android.os.Message;

public final class MessageDispatchCallback2 implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((ValueSource) message.obj).reset();
            return true;
        }
        return false;
    }
}
