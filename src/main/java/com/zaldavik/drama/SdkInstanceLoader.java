/*
 * Loads a class by a name decoded at runtime, uses ReflectionCache to find a method on it that
 * matches a Context argument, then calls that method statically with the context and returns its
 * result.
 */
package com.zaldavik.drama;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public abstract class SdkInstanceLoader {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        StringFog.decrypt("", "");
    }

    public static Object loadSdkInstance(Context context) {
        try {
            String targetClass = StringFog.decrypt("", "");
            Class<?> cls = null;
            try {
                // Any Throwable here leaves cls null, and the method lookup below still goes ahead
                // with it.
                cls = Class.forName(targetClass);
            } catch (Throwable throwable) {
                // missing class is tolerated; the method lookup gets null
            }

            // Invoking with a null receiver needs a static method. Access and invocation failures
            // return null, while other exceptions, such as a failed lookup, propagate to the
            // caller.
            return ReflectionCache.findMethod(StringFog.decrypt("", ""), cls, Arrays.asList(new Object[] { context })).invoke(null, new Object[] { context });
        } catch (IllegalAccessException | InvocationTargetException throwable) {
            return null;
        }
    }
}
