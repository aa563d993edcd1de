package com.zaldavik.drama;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One loaded ad of a network as the mediation layer keeps it. Subclasses describe their ad in
 * their own terms (format, unit id, the ad object, cache duration, price); this base answers the
 * tracking controller's questions from them. The ad quality monitor's hooks also report the
 * wrapped listeners' events through it. Subclasses answer in the controller's own terms (getAdType,
 * getAdUnitId...); the holder's names (getFormat, getUnitId...) answer through them.
 */
public abstract class AdHolder extends TrackedAdController {

    /** Set once the loader has taken back the count of the ad it served (SourceLoader.markConsumed). */
    public final AtomicBoolean consumed = new AtomicBoolean(false);

    /** The loader hands the ad out for the placement: the ad is shown under it. */
    public void markServed(String placement) {
        setRequestId(placement);
    }

    public AdType getFormat() {
        return getAdType();
    }

    public String getUnitId() {
        return getAdUnitId();
    }

    /** The request tag the ad was loaded or shown under. */
    public String getTitle() {
        return getRequestId();
    }

    public Object getAdObject() {
        return getResponse();
    }

    public String getAdUnitName() {
        return getPlacement();
    }

    public long getCacheDuration() {
        return getExpiryMillis();
    }

    public long getDelay() {
        return getTimeoutMillis();
    }

    /** When the ad was loaded. */
    public long getTimeoutId() {
        return getLoadTime();
    }

    public float getPrice() {
        return getPriceFloor();
    }

    /** Whether the ad was used (shown) already. */
    public boolean isLoaded() {
        return isReady();
    }

    public void destroy() {
        release();
    }

    /** Whether the ad is still within its cache duration since it was loaded. */
    public boolean isExpired() {
        return new Date().getTime() - getLoadTime() < getExpiryMillis();
    }

    /**
     * Shows the ad as the request asks, tied to the hosting activity's lifecycle. The callback's answer
     * is not read, so any listener of the states will do.
     */
    @SuppressWarnings("unchecked")
    public final void show(RenderRequest request, kotlin.jvm.functions.Function1<? super ActivityAdState, ?> callback) {
        startLoad(request, (kotlin.jvm.functions.Function1<? super ActivityAdState, kotlin.Unit>) callback);
    }

    public float getScore() {
        return getPriceFloor();
    }

    public final AdType adType() {
        return getAdType();
    }

    public final String placement() {
        return getPlacement();
    }

    /**
     * A wrapped network listener saw an event: it is kept, with its arguments, in the holder's
     * extras under the event name, for the monitor to read.
     */
    public void reportEvent(Object listener, ExecutionContext context, String event, Object[] args) {
        extras.put(event, args);
    }
}
