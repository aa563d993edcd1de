/*
 * Forwards each received Intent to AnalyticsTracker.handleIntent with the default Descriptor.
 */
package com.zaldavik.drama;

import android.content.Intent;

import androidx.core.util.Consumer;

public final class IntentConsumer implements Consumer<Intent> {
    @Override
    public final void accept(Intent obj) {
        AnalyticsTracker.handleIntent(obj, Descriptor.defaultDescriptor);
    }
}
