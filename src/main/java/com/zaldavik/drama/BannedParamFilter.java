/*
 * Removes configured keys from a Bundle in place and records which ones it removed. Nothing
 * happens unless enabled is true and the class is absent from CrashReporter.disabledClasses. Any
 * Throwable goes to CrashReporter.report instead of propagating.
 */
package com.zaldavik.drama;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;

public final class BannedParamFilter {
    public static final BannedParamFilter INSTANCE = new BannedParamFilter();
    public static boolean enabled;
    /**
     * Keys to strip; it is read only while enabled is true and the bundle is non-null.
     */
    public static HashSet bannedParams = new HashSet();

    public static final void removeBannedParams(Bundle bundle) {
        if (!CrashReporter.disabledClasses.contains(BannedParamFilter.class)) {
            try {
                if (enabled && bundle != null) {
                    JSONArray keysToRemove = new JSONArray();
                    Iterator it = bannedParams.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        if (bundle.containsKey(str)) {
                            bundle.remove(str);
                            keysToRemove.put(str);
                        }
                    }
                    // "_bannedParams" is added only if at least one key was removed. It holds a
                    // JSON array of the removed names, for example ["a","b"] when both were
                    // present.
                    if (keysToRemove.length() > 0) {
                        bundle.putString("_bannedParams", keysToRemove.toString());
                    }
                }
            } catch (Throwable th) {
                CrashReporter.report(BannedParamFilter.class, th);
            }
        }
    }
}
