package com.zaldavik.drama;

import android.content.Intent;

import androidx.core.util.Consumer;

public final class IntentConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        AnalyticsTracker.handleIntent((Intent) obj, Descriptor.defaultDescriptor);
    }
}
