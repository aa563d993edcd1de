package com.zaldavik.drama;

import java.lang.reflect.Field;

/** Reads fields by name where the SDKs keep what the app needs (AdInfoParser reads TopOn's ad info this way). */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /** The value of the field {@code name} of {@code target} (declared by its class or a superclass), or null. */
    public static Object getFieldValue(Object target, String name) {
        if (target == null || name == null) {
            return null;
        }
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
