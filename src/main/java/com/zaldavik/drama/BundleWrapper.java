/*
 * Holds an Android Bundle in a final field and exposes a shared DefaultArgsHelper as Companion.
 */
package com.zaldavik.drama;

import android.os.Bundle;

public final class BundleWrapper {
    public static final DefaultArgsHelper Companion = new DefaultArgsHelper();

    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
