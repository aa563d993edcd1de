// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.services.events;

public class EventService {
    public EventService() { }
    public EventService(com.moloco.sdk.internal.services.InternalConfig a0, com.moloco.sdk.internal.services.ConfigService a1, com.moloco.sdk.internal.services.InternalTracker a2, com.moloco.sdk.internal.services.NetworkService a3, com.moloco.sdk.internal.services.usertracker.UserTracker a4, com.moloco.sdk.internal.services.RendererFactory a5, com.moloco.sdk.internal.services.proto.ProtoService a6, com.moloco.sdk.internal.services.events.EventStore a7) { }
}
