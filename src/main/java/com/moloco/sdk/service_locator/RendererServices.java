/*
 * Keeps five lazy renderer-related objects built by ServiceInitializer 4 to 8, and offers a
 * casting getter and a factory for new renderers. EventServices reads rendererFactory and
 * publisherService from here.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.publisher.PublisherUtils;
import com.moloco.sdk.internal.services.PublisherService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class RendererServices {
    public static final Lazy rendererConfig = LazyKt.lazy(new ServiceInitializer(4));
    public static final Lazy publisherService = LazyKt.lazy(new ServiceInitializer(5));
    public static final Lazy rendererFactory = LazyKt.lazy(new ServiceInitializer(6));
    public static final Lazy rendererCache = LazyKt.lazy(new ServiceInitializer(7));
    public static final Lazy rendererLogger = LazyKt.lazy(new ServiceInitializer(8));

    /**
     * Reads rendererConfig, not publisherService, and casts its value to PublisherService.
     */
    public static PublisherService getPublisherService() {
        return (PublisherService) rendererConfig.getValue();
    }

    /**
     * Creates a fresh AdRenderer on each call, with nothing cached, from PublisherUtils.create
     * given null.
     */
    public static AdRenderer createRenderer() {
        return new AdRenderer(PublisherUtils.create(null));
    }
}
