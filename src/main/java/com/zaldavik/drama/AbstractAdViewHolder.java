/*
 * Base for ad card holders: subclasses supply the layout id and bind and unbind a view. The shared
 * code sends analytics events tagged with the holder's scene and action. It also keeps the
 * EntryDao wrapper from the latest createSubscription call.
 */
package com.zaldavik.drama;

import android.view.View;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class AbstractAdViewHolder {

    public final ItemCallback2 sceneType;
    public final int viewType;
    public Object payload;
    public HashMap extras;
    /**
     * Optional: when it is null, or its codeText is null, sendEvent sends an empty type1 value.
     */
    public TriggerType2 action;
    public EntryDao subscription;

    public AbstractAdViewHolder(ItemCallback2 sceneType2, int viewType2) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        this.sceneType = sceneType2;
        this.viewType = viewType2;
    }

    public abstract void bindView(View view, Object obj);

    public abstract Integer getLayoutId();

    public abstract void unbindView(View view);

    /**
     * Sends eventName with three string pairs: type1 from action, scene from sceneType.name, and
     * type as the decimal form of the int. For example, no action and type 2 give type1 "" and
     * type "2". sceneType must be non-null or this throws NullPointerException.
     */
    public final void sendEvent(int type, String eventName) {
        StartupTracker sensorsHelper = StartupTracker.INSTANCE;
        TriggerType2 triggerType2 = this.action;
        String actionStr = triggerType2 != null ? triggerType2.codeText : null;
        if (actionStr == null) actionStr = "";

        final Pair<String, String> type1 = new Pair<>("type1", actionStr);
        final Pair<String, String> scene = new Pair<>("scene", this.sceneType.name);
        final Pair<String, String> type3 = new Pair<>("type", String.valueOf(type));
        final Pair<String, String> array[] = new Pair[]{type1, scene, type3};

        sensorsHelper.getClass();
        StartupTracker.trackEvent(eventName, array);
    }

    /**
     * Each call wraps the callback in a new EntryDao and overwrites subscription, so only the
     * latest wrapper is kept.
     */
    public final EntryDao createSubscription(Function1 callback) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        EntryDao callback2 = new EntryDao(callback);
        this.subscription = callback2;
        return callback2;
    }

    /** The card's view binding, made by {@code binder} (the holders' name for {@link #createSubscription}). */
    public final EntryDao viewBinding(Function1 binder) {
        return createSubscription(binder);
    }
}
