/*
 * Binder interface with a single readiness notification; its descriptor is built by replacing each
 * dollar sign with a dot.
 */
package com.zaldavik.drama;

import android.os.IInterface;

public interface TrustedWebActivityCallback extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$trusted$ITrustedWebActivityCallback".replace('$', '.');

    void notifyReady();
}
