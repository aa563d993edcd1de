/*
 * Ignores its arguments and context and returns the publisher ID currently held by SmaatoSdk as
 * the ArgFunction result.
 */
package com.zaldavik.drama;

import com.smaato.sdk.core.SmaatoSdk;

import java.util.ArrayList;

public final class PublisherIdGetter implements ArgFunction {
    public final ResourceResolver source;

    public PublisherIdGetter(ResourceResolver resolver) {
        this.source = resolver;
    }

    @Override
    public final Object apply(ArrayList list, ExecutionContext context) {
        this.source.getClass();
        return SmaatoSdk.getPublisherId();
    }
}
