package com.zaldavik.drama;

import android.content.SharedPreferences;

/**
 * The preferences of the short-play client (AppPrefs' file, whose values its failure callback resets,
 * ShortPlayUtils.resetStoredValue): DramaInfoCallback stamps there when it last stored a drama's episodes.
 */
public final class PreferencesStore {
    private static PreferencesStore instance;
    public final SharedPreferences preferences;

    private PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized PreferencesStore getInstance() {
        if (instance == null) {
            instance = new PreferencesStore(AppPrefs.store.getPreferences());
        }
        return instance;
    }
}
