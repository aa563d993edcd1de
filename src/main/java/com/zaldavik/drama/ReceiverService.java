package com.zaldavik.drama;

import android.os.IInterface;

/** The binder interface of the receiver service (ReceiverServiceStub is its service side, ReceiverServiceProxy its client side). */
public interface ReceiverService extends IInterface {
}
