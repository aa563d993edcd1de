/*
 * Abstract Handler.Callback base; subclasses supply handleMessage.
 */
package com.zaldavik.drama;

import android.os.Handler;

public abstract class HandlerCallbackBase implements Handler.Callback {}
