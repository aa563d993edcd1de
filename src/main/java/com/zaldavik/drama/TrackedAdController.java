/*
 * Serves as the base for ad wrappers: subclasses supply the ad's identity, price, timing and
 * actual load, while this class wraps loading and state reporting. startLoad attaches a lifecycle
 * observer for supported formats and then calls load. notifyState sends each state to the caller's
 * callback and the stored listener, marks the ad finished on terminal states, and, when
 * AdEventReporter is enabled, reports an AdEvent built from the subclass getters and revenue.
 */
package com.zaldavik.drama;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public abstract class TrackedAdController {
    /**
     * Filled once in the static block with banner, interstitial, rewarded, native and app-open.
     */
    public static final Set<AdType> supportedFormats;
    public TransactionLambda stateListener;
    public final AtomicBoolean requested = new AtomicBoolean(false);
    public final LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
    /**
     * Starts at 0.0 and is sent as-is in each reported event.
     */
    public double revenue;
    public boolean disabled;
    /**
     * Set only by notifyState; nothing in this class clears it again.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);

    public abstract AdType getAdType();

    public abstract String getAdUnitId();

    public abstract Object getResponse();

    public abstract String getRequestId();

    public abstract AdSourceType getSourceType();

    public abstract long getLoadTime();

    public abstract String getPlacement();

    public abstract long getExpiryMillis();

    public abstract long getTimeoutMillis();

    public abstract float getPriceFloor();

    public abstract boolean isReady();

    public abstract void load(RenderRequest request, Function1<? super ActivityAdState, Unit> callback);

    public abstract void release();
    public abstract void setRequestId(String id);

    /** The stored listener of the ad's states, as the loaders name it. */
    public TransactionLambda getCallback() {
        return stateListener;
    }

    public void setCallback(TransactionLambda callback) {
        this.stateListener = callback;
    }

    /** The ad's price, under the name the pool's sorters and the price history read it by. */
    public float closed() {
        return getPriceFloor();
    }

    public boolean isValid() {
        return !isReady() && new Date().getTime() - getLoadTime() < getExpiryMillis();
    }

    public final void startLoad(RenderRequest request, Function1<? super ActivityAdState, Unit> callback) {
        AdLogger logger = AdLogger.INSTANCE;
        byte[] encoded = {-118, -46, -92, -45, -112, -125, -118, -38, -114, -47, -91, -77, -128, -33, -67, -45, -123, -126,
                -118, -3, -70, 9};
        byte[] key = StringKeys.KEY;
        // The decoded log text is built but never emitted.
        StringDecoder.decode(encoded, key);
        Objects.toString(getAdType());
        StringDecoder.decode(new byte[]{-128, -33, -67, 71, 87, 92, 1, 6, 12}, key);
        logger.getClass();
        AdType adType = getAdType();
        // Formats outside supportedFormats get no observer, and neither does an activity that is
        // not a LifecycleOwner.
        if (supportedFormats.contains(adType)) {
            Activity activity = request.activity;
            LifecycleOwner owner;
            if (activity instanceof LifecycleOwner) {
                owner = (LifecycleOwner) activity;
            } else {
                owner = null;
            }
            // Tie the ad to the hosting activity's lifecycle.
            if (owner != null) {
                owner.getLifecycle().addObserver(new LifecycleCleanupObserver(this, adType));
            }
        }
        // The load goes ahead whether or not an observer was attached.
        load(request, callback);
    }

    public final void notifyState(ActivityAdState state, Function1<? super ActivityAdState, Unit> callback) {
        // Reading the listener before the callback runs means a setCallback made inside the
        // callback does not change who receives this state.
        TransactionLambda listener = this.stateListener;
        callback.invoke(state);
        if (listener != null) {
            listener.invoke(state);
        }
        // Only a load failure, a show failure or a close marks the ad finished.
        if (state == ActivityAdState.LOAD_FAILED || state == ActivityAdState.SHOW_FAILED || state == ActivityAdState.CLOSED) {
            this.finished.set(true);
        }
        if (AdEventReporter.isEnabled()) {
            // Map the ad state to the matching reported event type.
            AdEventType eventType;
            // Each case is the AdEventType of that position; the state gives its event by name.
            switch (state.getEventType().ordinal()) {
                case 0:
                    eventType = AdEventType.REQUEST;
                    break;
                case 1:
                    eventType = AdEventType.LOADED;
                    break;
                case 2:
                    eventType = AdEventType.LOAD_FAILED;
                    break;
                case 3:
                    eventType = AdEventType.SHOWN;
                    break;
                case 4:
                    eventType = AdEventType.SHOW_FAILED;
                    break;
                case 5:
                    eventType = AdEventType.IMPRESSION;
                    break;
                case 6:
                    eventType = AdEventType.CLICKED;
                    break;
                case 7:
                    eventType = AdEventType.REWARDED;
                    break;
                case 8:
                    eventType = AdEventType.CLOSED;
                    break;
                default:
                    // An event type whose ordinal is above 8 ends the report with
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
            }
            AdType adType = getAdType();
            String placement = getPlacement();
            AdSourceType sourceType = getSourceType();
            String adUnitId = getAdUnitId();
            float priceFloor = getPriceFloor();
            double revenue = this.revenue;
            // The event carries the price floor and the current revenue, so revenue must be set
            // before the state it belongs to is notified.
            AdEventReporter.report(new AdEvent(eventType, adType, placement, sourceType, adUnitId, priceFloor, revenue));
        }
    }

    static {
        Set<AdType> set = SetsKt.setOf(AdType.BANNER, AdType.INTERSTITIAL, AdType.REWARDED, AdType.NATIVE, AdType.APP_OPEN);
        supportedFormats = set;
    }
}
