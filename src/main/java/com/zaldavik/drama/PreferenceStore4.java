/*
 * Keeps settings in a lazily created SharedPreferences: two credential strings, a token and two
 * mode codes. Each is stored under a key string decoded when the class loads. A mode is stored as
 * the int code of a ConfigMode and read back by matching that code against ConfigMode.ALL, falling
 * back to ConfigMode.DEFAULT. Once a mode is stored as LOCKED, its setter ignores any other value.
 * All writes use apply.
 */
package com.zaldavik.drama;

import android.content.SharedPreferences;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreferenceStore4 {

    public static final String primaryModeKey;
    public static final String fallbackModeKey;
    public static final String unusedKeyA;
    public static final String credentialKeyA;
    public static final String unusedKeyB;
    public static final String unusedKeyC;
    public static final String credentialKeyB;
    public static final String tokenKey;
    public static final String unusedKeyD;
    public static final PreferenceStore4 INSTANCE;
    /**
     * Kotlin's default lazy is synchronized, so the first getPreferences call creates the instance
     * once, and later calls reuse it.
     */
    public static final Lazy preferencesLazy;

    public static SharedPreferences getPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }
    /**
     * Null arguments are stored as empty strings, so the credential getters never return null for
     * a written key. Both values go through one editor and a single apply.
     */
    public static void setCredentials(String primary, String secondary) {
        SharedPreferences.Editor editor = getPreferences().edit();
        String safePrimary;
        if (primary == null) { safePrimary = ""; } else { safePrimary = primary; }
        editor.putString(credentialKeyA, safePrimary);
        String safeSecondary;
        if (secondary == null) { safeSecondary = ""; } else { safeSecondary = secondary; }
        editor.putString(credentialKeyB, safeSecondary)
                .apply();
    }
    public static void setFallbackMode(ConfigMode mode) {
        boolean shouldWrite;
        // Reads the current stored mode first. A stored code matching no ConfigMode reads as
        // DEFAULT, so it can still be overwritten.
        ConfigMode currentMode = getFallbackMode();
        ConfigMode locked = ConfigMode.LOCKED;

        // A locked mode can only be overwritten with the locked mode again
        if (currentMode == locked && mode != locked) {
            shouldWrite = false;
        } else {
            shouldWrite = true;
        }
        if (shouldWrite) {
            SharedPreferences.Editor editor = getPreferences().edit();
            // apply updates the in-memory values at once and writes to disk in the background, so
            // an immediate getFallbackMode already sees the new code.
            editor.putInt(fallbackModeKey, mode.code)
                    .apply();
        }
    }
    public static String getPrimaryCredential() {
        // A missing key gives the empty default, and the null branch turns any null into an empty
        // string as well.
        String credential = getPreferences().getString(credentialKeyA, "");
        if (credential == null) {
            return "";
        } else {
            return credential;
        }
    }
    public static String getSecondaryCredential() {
        // Same empty-string rule as getPrimaryCredential, applied to the second credential key.
        String credential = getPreferences().getString(credentialKeyB, "");
        if (credential == null) {
            return "";
        } else {
            return credential;
        }
    }
    public static void setStoredToken(String token) {
        // Unlike setCredentials, a null token is passed straight to putString without
        // substitution.
        getPreferences().edit()
                .putString(tokenKey, token)
                .apply();
    }
    public static ConfigMode getPrimaryMode() {
        ConfigMode foundVal = null;
        // Linear search over ConfigMode.ALL for the first element whose code equals the stored
        // int. For example, a stored code equal to LOCKED.code returns LOCKED, while a code that
        // matches nothing, or an empty ALL, returns DEFAULT.
        Iterator iterator = ConfigMode.ALL.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ConfigMode element = (ConfigMode) iterator.next();
            int code = element.code;

            INSTANCE.getClass();
            int defaultMode = ConfigMode.DEFAULT.code;
            // The stored value is re-read on each iteration. When the key is absent it equals
            // DEFAULT's code, so DEFAULT is returned, or an earlier element that shares that code.
            int storedMode = getPreferences().getInt(primaryModeKey, defaultMode);

            if (code == storedMode) {
                foundVal = element;
                break;
            }
        }
        ConfigMode result;
        if (foundVal == null) {
            result = ConfigMode.DEFAULT;
        } else {
            result = foundVal;
        }
        return result;
    }
    public static void setPrimaryMode(ConfigMode mode) {
        boolean shouldWrite;
        // Same LOCKED rule as setFallbackMode, applied to the primary mode key.
        ConfigMode currentMode = getPrimaryMode();
        ConfigMode locked = ConfigMode.LOCKED;

        // A locked mode can only be overwritten with the locked mode again
        if (currentMode == locked && mode != locked) {
            shouldWrite = false;
        } else {
            shouldWrite = true;
        }
        if (shouldWrite) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putInt(primaryModeKey, mode.code)
                    .apply();
        }
    }
    public static ConfigMode getFallbackMode() {
        // Mirrors getPrimaryMode for the fallback mode key, with the same DEFAULT fallback and
        // first-match rule.
        ConfigMode foundVal = null;
        Iterator iterator = ConfigMode.ALL.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ConfigMode element = (ConfigMode) iterator.next();
            int code = element.code;

            INSTANCE.getClass();
            int defaultMode = ConfigMode.DEFAULT.code;
            int storedMode = getPreferences().getInt(fallbackModeKey, defaultMode);

            if (code == storedMode) {
                foundVal = element;
                break;
            }
        }
        ConfigMode result;
        if (foundVal == null) {
            result = ConfigMode.DEFAULT;
        } else {
            result = foundVal;
        }
        return result;
    }

    static {
        // Every key is decoded with xorDecode against the shared KeyBytes2.KEY when the class
        // loads. The fields are final, so the keys cannot change afterwards.
        byte[] emptyBytes = new byte[0];
        byte[] keyBytes = KeyBytes2.KEY;
        String decodedPrimaryModeKey = StringDecoder.xorDecode(emptyBytes, keyBytes);
        String decodedFallbackModeKey = StringDecoder.xorDecode(new byte[0], keyBytes);
        String decodedUnusedKeyA = StringDecoder.xorDecode(new byte[0], keyBytes);
        String decodedCredentialKeyA = StringDecoder.xorDecode(new byte[0], keyBytes);
        String decodedUnusedKeyB = StringDecoder.xorDecode(new byte[0], keyBytes);
        String decodedUnusedKeyC = StringDecoder.xorDecode(new byte[0], keyBytes);
        String decodedCredentialKeyB = StringDecoder.xorDecode(new byte[0], keyBytes);
        String decodedTokenKey = StringDecoder.xorDecode(new byte[0], keyBytes);
        String decodedUnusedKeyD = StringDecoder.xorDecode(new byte[0], keyBytes);

        primaryModeKey = decodedPrimaryModeKey;
        fallbackModeKey = decodedFallbackModeKey;
        unusedKeyA = decodedUnusedKeyA;
        credentialKeyA = decodedCredentialKeyA;
        unusedKeyB = decodedUnusedKeyB;
        unusedKeyC = decodedUnusedKeyC;
        credentialKeyB = decodedCredentialKeyB;
        tokenKey = decodedTokenKey;
        unusedKeyD = decodedUnusedKeyD;
        // Assigned after all the keys, so the INSTANCE.getClass() calls in the mode getters find
        // it set.
        INSTANCE = new PreferenceStore4();

        // The preferences name is one more decoded string, and building the lazy does not open the
        // preferences yet.
        StringKeyedProvider provider = new StringKeyedProvider(StringDecoder.xorDecode(new byte[0], keyBytes), 0);
        Lazy created = LazyKt.lazy(provider);
        preferencesLazy = created;
    }
}
