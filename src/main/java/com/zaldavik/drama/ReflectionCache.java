package com.zaldavik.drama;

import java.lang.reflect.Method;
import java.util.List;

/** Finds methods by name for the arguments a call will pass (SdkInstanceLoader). */
public final class ReflectionCache {

    /**
     * The public method of cls named name whose parameters take args (a null argument fits any
     * parameter that is not primitive), or null when cls is null or has none.
     */
    public static Method findMethod(String name, Class cls, List args) {
        if (cls == null) {
            return null;
        }
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    private static boolean accepts(Class[] types, List args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            if (arg == null ? types[i].isPrimitive() : !wrap(types[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class wrap(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
