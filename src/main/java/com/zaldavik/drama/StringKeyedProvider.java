/*
 * When invoked, runs one of four actions on the string id: opens SharedPreferences under that
 * name, builds a PreferenceStore for it, copies it as text, or passes it to gi.l.
 */
package com.zaldavik.drama;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity;

public final class StringKeyedProvider implements Function0 {
    public final int action;
    public final String id;

    public StringKeyedProvider(String id, int action) {
        this.action = action;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        Context context;
        switch (this.action) {
            case 0:
                context = AppGlobals.getAppContext();
                // Throws IllegalStateException instead of returning null when no app context is
                // available.
                if (null == context) {
                    throw new IllegalStateException(
                            StringDecoder.xorDecode(new byte[0], Utf8Constants.keyBytes).toString());
                }
                // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
                return context.getSharedPreferences(this.id, 0);
            case 1:
                return new PreferenceStore(this.id);
            case 2:
                VirtiativActivity.Companion companion = VirtiativActivity.Companion;
                AppContextHolder.copyText(this.id);
                // Always returns TRUE once the copy call returns.
                return Boolean.TRUE;
            default:
                // Every action value other than 0, 1 or 2 ends up here.
                return com.inmobi.media.gi.l(this.id);
        }
    }
}
