// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

/** What a click reports: the events still to fire and what they are fired with. */
public class ClickState {
    public Object pendingEvents;
    public Object source;
    public Object config;
    public Object tracker;
}
