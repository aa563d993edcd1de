package com.zaldavik.drama;

import java.util.Date;

/**
 * One loaded ad of a network as the mediation layer keeps it. Subclasses describe their ad in
 * their own terms (format, unit id, the ad object, cache duration, price); this base answers the
 * tracking controller's questions from them. The ad quality monitor's hooks also report the
 * wrapped listeners' events through it. A subclass may instead answer in the controller's own terms
 * (getAdType, getAdUnitId...): each name of a pair answers through the other, so a subclass
 * overrides one name of each pair.
 */
public abstract class AdHolder extends TrackedAdController {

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

    @Override
    public AdType getAdType() {
        return getFormat();
    }

    @Override
    public String getAdUnitId() {
        return getUnitId();
    }

    @Override
    public Object getResponse() {
        return getAdObject();
    }

    @Override
    public String getRequestId() {
        return getTitle();
    }

    @Override
    public long getLoadTime() {
        return getTimeoutId();
    }

    @Override
    public String getPlacement() {
        return getAdUnitName();
    }

    @Override
    public long getExpiryMillis() {
        return getCacheDuration();
    }

    @Override
    public long getTimeoutMillis() {
        return getDelay();
    }

    @Override
    public float getPriceFloor() {
        return getPrice();
    }

    @Override
    public boolean isReady() {
        return isLoaded();
    }

    @Override
    public void release() {
        destroy();
    }

    /** Whether the ad is still within its cache duration since it was loaded. */
    public boolean isExpired() {
        return new Date().getTime() - getLoadTime() < getExpiryMillis();
    }

    /** Shows the ad as the request asks, tied to the hosting activity's lifecycle. */
    public final void show(RenderRequest request, kotlin.jvm.functions.Function1<? super ActivityAdState, kotlin.Unit> callback) {
        startLoad(request, callback);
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
