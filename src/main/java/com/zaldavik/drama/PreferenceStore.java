/*
 * Key-value store over one SharedPreferences file, with typed getters and setters and Gson-encoded
 * lists. The preferences come from a provider built from the constructor's string. They and their
 * editor are each created lazily on first use, and one editor instance serves every write. Each
 * put is applied at once and asynchronously. Missing keys read as null, 0, 0f, 0L or false.
 */
package com.zaldavik.drama;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PreferenceStore implements PreferenceStore3 {

    public final Lazy preferencesLazy;
    public final Lazy editorLazy;

    public PreferenceStore(String str) {
        byte[] bArr = Utf8Constants.keyBytes;
        byte[] bArr2 = {};
        StringDecoder.xorDecode(bArr2, bArr);
        // Neither lazy runs here. The first getPreferences or getEditor call creates the value,
        // and later calls reuse it; Kotlin's default lazy is synchronized, so concurrent first
        // calls still get one instance.
        this.preferencesLazy = LazyKt.lazy(new StringKeyedProvider(str, 0));
        this.editorLazy = LazyKt.lazy(new LazyInitializer(this, 5));
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferencesLazy.getValue();
    }

    @Override
    public final void putBoolean2(String str, Boolean bool) {
        // A null value removes the key, so a later getBoolean2 reads false again.
        if (bool == null) {
            getEditor().remove(str).apply();
        } else {
            getEditor().putBoolean(str, bool.booleanValue()).apply();
        }
    }

    @Override
    public final Object getObject(String str, InterstitialAdLoader3 loader) {
        // A missing key returns null without any parsing.
        String string = getString(str);
        if (string == null) {
            return null;
        }
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            loader.getClass();
            Gson gson = GsonProvider.GSON;
            // loader is only checked for null; the target type always comes from ListTypeToken,
            // and any parse error is caught and turned into a null return.
            Type type = new ListTypeToken().getType();
            result = GsonProvider.GSON.fromJson(string, type);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // A failed parse yields null instead of the failure
        return !(result instanceof Result.Failure) ? result : null;
    }

    @Override
    public final void putString(String str, String str2) {
        getEditor().putString(str, str2).apply();
    }

    @Override
    public final void putInt2(Integer num, String str) {
        // num must not be null, because unboxing null throws NullPointerException; passing null
        // does not remove the key as it does in putBoolean2.
        getEditor().putInt(str, num.intValue()).apply();
    }

    @Override
    public final String getString(String str) {
        // The null default lets getObject tell a missing key apart from a stored string.
        return getPreferences().getString(str, null);
    }

    @Override
    public final void putList(String str, List list, InterstitialAdLoader3 loader) {
        // null removes the key, so getObject then returns null for it.
        if (list == null) {
            getEditor().remove(str).apply();
            return;
        }
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            loader.getClass();
            Gson gson = GsonProvider.GSON;
            StringDecoder.xorDecode(new byte[]{}, Utf8Constants.keyBytes);
            // Any Throwable from toJson or the write is caught below, so a failed save leaves the
            // old value in place and the caller sees no exception.
            putString(str, GsonProvider.GSON.toJson(list));
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
    }

    @Override
    public final float getFloat2(String str) {
        // A value stored under another type makes SharedPreferences throw ClassCastException; the
        // same holds for the other typed getters.
        return getPreferences().getFloat(str, 0.0f);
    }

    @Override
    public final long getLong2(String str) {
        return getPreferences().getLong(str, 0L);
    }

    @Override
    public final boolean getBoolean2(String str) {
        return getPreferences().getBoolean(str, false);
    }

    @Override
    public final void putFloat2(String str, Float f) {
        // f must not be null, for the same unboxing reason as putInt2; putLong2 has the same rule.
        getEditor().putFloat(str, f.floatValue()).apply();
    }

    @Override
    public final int getInt2(String str) {
        return getPreferences().getInt(str, 0);
    }

    @Override
    public final void putLong2(String str, Long l) {
        getEditor().putLong(str, l.longValue()).apply();
    }

    public final SharedPreferences.Editor getEditor() {
        // Returns the same editor on every call, so puts made through it by any caller are saved
        // by the next apply().
        return (SharedPreferences.Editor) this.editorLazy.getValue();
    }

    /** The shared editor; a later apply() of any write stores what was put through it. */
    public final SharedPreferences.Editor editor() {
        return getEditor();
    }
}
