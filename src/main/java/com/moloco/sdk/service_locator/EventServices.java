/*
 * Lazily holds an event config, sender and store, and builds an EventService from these plus
 * shared objects in InternalServices, CoreServices and RendererServices. Calling getEventService
 * creates any of those lazy objects not built yet, in argument order.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.ConfigService;
import com.moloco.sdk.internal.services.NetworkService;
import com.moloco.sdk.internal.services.RendererFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EventServices {
    public static final Lazy eventConfig = LazyKt.lazy(new ServiceInitializer(14));
    public static final Lazy eventSender = LazyKt.lazy(new ServiceInitializer(15));
    public static final Lazy eventStore = LazyKt.lazy(new ServiceInitializer(16));

    /**
     * A new EventService is made on every call, and only its dependencies are cached. The
     * eventSender value fills the UserTracker argument and publisherService fills the ProtoService
     * argument.
     */
    public static com.moloco.sdk.internal.services.events.EventService getEventService() {
        return new com.moloco.sdk.internal.services.events.EventService(InternalServices.getInternalConfig(), (ConfigService) CoreServices.configService.getValue(), InternalServices.getInternalTracker(), (NetworkService) InternalServices.internalNetwork.getValue(), (com.moloco.sdk.internal.services.usertracker.UserTracker) eventSender.getValue(), (RendererFactory) RendererServices.rendererFactory.getValue(), (com.moloco.sdk.internal.services.proto.ProtoService) RendererServices.publisherService.getValue(), (com.moloco.sdk.internal.services.events.EventStore) eventStore.getValue());
    }
}
