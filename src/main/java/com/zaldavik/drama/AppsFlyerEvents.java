/*
 * Reports a purchase to analytics on two paths: Bundle-based events sent through a coroutine, and
 * AppsFlyer events that carry a value map. The event names and the two parameter values are
 * decoded once, at class load, from byte arrays with the shared CipherKeysC key, and every call
 * reuses them. Map and bundle keys are decoded again on each call. logPurchaseEvents is the entry
 * point and sends three bundle events and three AppsFlyer events.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;

public final class AppsFlyerEvents {

    public static final String eventNameFirst;

    public static final String eventNameSecond;

    public static final String eventNameThird;

    public static final String eventNameFourth;

    public static final String param_value_one;

    public static final String param_value_two;

    public static final AppsFlyerEvents INSTANCE;

    static {
        byte[] byteArray = {};
        byte[] keyForInit = CipherKeysC.key;
        // These six strings are fixed when the class loads, so every later call sees the same
        // names. INSTANCE is created after all of them.
        eventNameFirst = Println.decryptByteArray(byteArray, keyForInit);
        eventNameSecond = Println.decryptByteArray(new byte[]{}, keyForInit);
        eventNameThird = Println.decryptByteArray(new byte[]{}, keyForInit);
        eventNameFourth = Println.decryptByteArray(new byte[]{}, keyForInit);
        param_value_one = Println.decryptByteArray(new byte[]{}, keyForInit);
        param_value_two = Println.decryptByteArray(new byte[]{}, keyForInit);
        INSTANCE = new AppsFlyerEvents();
    }

    public static void logPurchaseEvents(double revenue, String orderId, String eventName) {
        Mode2 flag = Mode2.DEFAULT;
        byte[] byteArray = {};
        byte[] keyForInit = CipherKeysC.key;
        Println.decryptByteArray(byteArray, keyForInit);
        Println.decryptByteArray(new byte[]{}, keyForInit);
        Println.decryptByteArray(new byte[]{}, keyForInit);
        flag.getClass();
        // The first and second names go to both paths, the third only to the bundle path and the
        // fourth only to AppsFlyer. Every event gets the same revenue and order id.
        logBundleEvent(revenue, eventNameFirst, orderId);
        logBundleEvent(revenue, eventNameSecond, orderId);
        logBundleEvent(revenue, eventNameThird, orderId);
        // The caller's eventName is passed as the name argument, so it ends up as a map value, not
        // as the AppsFlyer event name.
        logAppsFlyerEvent(eventNameFirst, revenue, orderId, eventName);
        logAppsFlyerEvent(eventNameSecond, revenue, orderId, eventName);
        logAppsFlyerEvent(eventNameFourth, revenue, orderId, eventName);
    }

    public static void logBundleEvent(double revenue, String eventName, String orderId) {
        Bundle purchaseParams = new Bundle();
        byte[] byteArray = {};
        byte[] keyForInit = CipherKeysC.key;
        purchaseParams.putString(Println.decryptByteArray(byteArray, keyForInit), param_value_one);
        purchaseParams.putString(Println.decryptByteArray(new byte[]{}, keyForInit), param_value_two);
        // A null order id is stored as an empty string, so the bundle always holds its third
        // entry.
        purchaseParams.putString(Println.decryptByteArray(new byte[]{}, keyForInit), orderId == null ? "" : orderId);
        // Logging runs on ActionRegistry.scope through a LogEventCoroutine, so this method can
        // return before the event is sent.
        BuildersKt.launch(ActionRegistry.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogEventCoroutine(eventName, revenue, purchaseParams, null));
    }

    public static void logAppsFlyerEvent(String eventName, double revenue, String orderId, String name) {
        HashMap<String, Object> eventValues = new HashMap<>();
        byte[] byteArray = {};
        byte[] keyForInit = CipherKeysC.key;
        eventValues.put(Println.decryptByteArray(byteArray, keyForInit), Double.valueOf(revenue));
        eventValues.put(Println.decryptByteArray(new byte[]{}, keyForInit), param_value_one);
        eventValues.put(Println.decryptByteArray(new byte[]{}, keyForInit), param_value_two);
        eventValues.put(Println.decryptByteArray(new byte[]{}, keyForInit), name);
        eventValues.put(Println.decryptByteArray(new byte[]{}, keyForInit), name);
        // Unlike the bundle path, a null order id leaves this entry out of the map instead of
        // storing an empty string.
        if (orderId != null) {
            eventValues.put(Println.decryptByteArray(new byte[]{}, keyForInit), orderId);
        }
        // Any exception from getting the config or logging, including a NullPointerException from
        // a missing config, is printed and swallowed, so a purchase report never fails the caller.
        try {
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            EntryDao configManager = DeferredRegistry.INSTANCE.getConfig();
            // The payload of the resolved config is passed as logEvent's first argument.
            instance.logEvent(configManager.getResolved().getPayload(), eventName, eventValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
