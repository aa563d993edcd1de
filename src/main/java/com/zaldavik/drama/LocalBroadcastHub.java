/*
 * Process-wide registry of broadcast receivers and the actions they listen for, created lazily as
 * a singleton on the application context. receivers maps each receiver to its filters, and
 * actionReceivers maps each action to its records. unregisterReceiver walks a receiver's filters
 * to prune the action entries, and destroy clears the active flag, then unregisters every receiver
 * from a copy of the map.
 */
package com.zaldavik.drama;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// ═══════════════════════════════════════════════════════════════════════════════
// BROADCAST MANAGER
// ═══════════════════════════════════════════════════════════════════════════════

public final class LocalBroadcastHub {

    public static final Object lock;
    public static LocalBroadcastHub instance;

    public final Context appContext;
    public final HashMap receivers;
    public final HashMap actionReceivers;
    public final ArrayList pending;

    /** Cleared by {@link #destroy()}. */
    public boolean active = true;

    static {
        StringFog.decrypt("", "");
        lock = new Object();
    }

    public LocalBroadcastHub(Context context) {
        this.receivers       = new HashMap();
        this.actionReceivers = new HashMap();
        this.pending         = new ArrayList();
        this.appContext = context;
        // The object built here is given this hub and the main looper; the hub keeps no reference
        // to it.
        new com.facebook.internal.ZZz5z(this, context.getMainLooper());
    }

    public static LocalBroadcastHub getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // The application context is stored rather than the caller's, so the singleton
                // never holds on to an activity.
                instance = new LocalBroadcastHub(context.getApplicationContext());
            }
            return instance;
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            ArrayList records = (ArrayList) receivers.remove(receiver);
            // Unregistering a receiver that is not registered does nothing.
            if (records == null) return;
            for (int i = 0; i < records.size(); i++) {
                IntentFilter filter = (IntentFilter) records.get(i);
                for (int j = 0; j < filter.countActions(); j++) {
                    String action = filter.getAction(j);
                    ArrayList recs =
                            (ArrayList) actionReceivers.get(action);
                    if (recs == null) continue;
                    // Any record still listed for the action ends the call with an exception.
                    if (recs.size() > 0) {
                        if (recs.get(0) == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                    // An action with no records left is removed, so the map keeps no empty lists.
                    if (recs.size() <= 0) {
                        actionReceivers.remove(action);
                    }
                }
            }
        }
    }

    /**
     * Locks the hub, then receivers; the nested unregisterReceiver call locks receivers again,
     * which a reentrant monitor allows.
     */
    public final synchronized void destroy() {
        active = false;
        synchronized (receivers) {
            // Iterates a copy because unregisterReceiver removes entries from receivers during the
            // loop.
            HashMap snapshot = new HashMap(receivers);
            for (Iterator iterator = snapshot.keySet().iterator(); iterator.hasNext();) {
                BroadcastReceiver receiver = (BroadcastReceiver) iterator.next();
                unregisterReceiver(receiver);
            }
        }
    }

}
