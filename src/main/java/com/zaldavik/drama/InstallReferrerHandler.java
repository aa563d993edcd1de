/*
 * Reads the install referrer from an InstallReferrerClient, stores it in preferences and in the
 * DeviceInfo2 map, then classifies it to set flags. handleReferrer is the entry point and calls
 * cacheReferrer and classifyReferrer in that order; closeClient or closeQuietly end the
 * connection. Shared state lives in static lazies, a single-thread executor and the AppPrefs
 * store. Throwables from classification and flag updates are caught into a Result, but a
 * RemoteException from reading the referrer goes to the caller.
 */
package com.zaldavik.drama;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class InstallReferrerHandler {
    /**
     * Created on first access through LazyValueFactory kind 0; LazyKt.lazy without a mode
     * synchronizes that first creation.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(new LazyValueFactory(0));
    /**
     * A single worker thread, so tasks submitted here run one at a time in submission order.
     */
    public static final ExecutorService executor;
    /** The main-thread handler the referrer connection's retries are posted to (InstallReferrerFetcher). */
    public static final Lazy handler = LazyKt.lazy(new LazyValueFactory(1));

    static {
        ExecutorService service = Executors.newSingleThreadExecutor();
        StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key);
        executor = service;
    }

    /**
     * Stored under a fixed decoded key, so each call replaces the referrer cached by the previous
     * one.
     */
    public static void cacheReferrer(String referrer) {
        DeviceInfo2.INSTANCE.put(StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key), referrer);
    }

    // Splits the referrer and matches its segments against groups of encrypted keywords.
    public static ReferrerType classifyReferrer(String referrer) {
        // Split on a decoded delimiter, case-sensitively and with no limit on the number of
        // pieces.
        List<String> segments = kotlin.text.StringsKt.split(referrer,
                new String[]{StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key)}, false,
                0);
        if (segments.isEmpty()) {
            return ReferrerType.NONE;
        }
        // The groups are tried in order, and the first group whose keywords all appear wins. Each
        // keyword may be found in a different segment, and a referrer that satisfies both the
        // first and the second group is classed as FIRST.
        if (anyContains(segments, StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key))
                && anyContains(segments, StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key))
                && anyContains(segments, StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key))) {
            return ReferrerType.FIRST;
        }
        if (anyContains(segments, StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key))
                && anyContains(segments, StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key))) {
            return ReferrerType.SECOND;
        }
        if (anyContains(segments, StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key))
                && anyContains(segments, StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key))
                && anyContains(segments, StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key))) {
            return ReferrerType.THIRD;
        }
        // No group had all of its keywords present.
        return ReferrerType.NONE;
    }

    private static boolean anyContains(List<String> segments, String keyword) {
        for (String segment : segments) {
            // Substring match that is case-sensitive, because ignoreCase is false.
            if (kotlin.text.StringsKt.contains(segment, keyword, false)) {
                return true;
            }
        }
        return false;
    }

    /** ReferrerHandler's name for [closeClient]. */
    public static void closeQuietly(InstallReferrerClient client) {
        closeClient(client);
    }

    public static final void closeClient(InstallReferrerClient client) {
        // A null client is ignored and any throwable from endConnection is caught, so this can be
        // called in cleanup paths without checks.
        if (client != null) {
            try {
                client.endConnection();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void handleReferrer(InstallReferrerClient client) throws RemoteException {
        // If the reader returns null, nothing is stored or classified.
        String referrer = client.getInstallReferrer().getInstallReferrer();
        if (referrer != null) {
            PreferenceStore store = AppPrefs.store;
            store.getClass();
            KProperty[] properties = AppPrefs.properties;
            KProperty property = properties[0];
            StringPreference referrerKey = AppPrefs.referrerKey;
            referrerKey.getClass();
            // Written through the store's editor under the key held by referrerKey, before any
            // classification runs.
            store.editor().putString((String) referrerKey.key, referrer);
            cacheReferrer(referrer);
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                ReferrerType type = classifyReferrer(referrer);
                // Ordinals 0 to 2 take the uploader branch and ordinal 3 does nothing. Any other
                // ordinal reaches the default, and the exception it throws is caught into the
                // failure Result below.
                switch (type.ordinal()) {
                    case 0:
                    case 1:
                    case 2: {
                        BatchUploader uploader = BatchUploader.INSTANCE;
                        StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key);
                        StringDecoder.decrypt(new byte[]{}, ByteConstantsF.key);
                        uploader.getClass();
                        break;
                    }
                    case 3:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Any type other than NONE updates the no-traffic flag on every call. The
                // dropped-events flag is updated, and the event tracked, only while isSet reports
                // it unset.
                if (type != ReferrerType.NONE) {
                    KProperty noTrafficProperty = properties[6];
                    AppPrefs.noTrafficFlag.update(store);
                    store.getClass();
                    KProperty droppedEventsProperty = properties[7];
                    BooleanPreference droppedEvents = AppPrefs.droppedEventsFlag;
                    if (!droppedEvents.isSet(store)) {
                        KProperty droppedEventsUpdate = properties[7];
                        droppedEvents.update(store);
                        AppRuntimeUtils.trackEvent(ConstantsHolder.stringConstantTwo);
                    }
                }
                result = Unit.INSTANCE;
            } catch (Throwable t) {
                Result.Companion companion = Result.Companion;
                result = ResultKt.createFailure(t);
            }
        }
    }

    /** The lazy {@link #lazyInstance}, under the name SwitchRunnable kind 14 reads it by. */
    public static final Lazy lazyDelegate = lazyInstance;

    /** {@link #handleReferrer}, under the name SwitchRunnable kind 14 calls it by. */
    public static void handleInstallReferrer(InstallReferrerClient client) throws RemoteException {
        handleReferrer(client);
    }
}
