/*
 * Static helpers that unpack an argument list with getArg and resolve fields or members. Most go
 * through the ReflectionCache held by CacheRepository. When the first argument is a Class the
 * lookup runs on that class, and any other object is looked up by its runtime class.
 * findFieldByType instead scans declared fields itself, reusing the cache's cachedFields list
 * under a lock on ReflectionCache.class.
 */
package com.zaldavik.drama;

import static com.zaldavik.drama.ArgUtils.getArg;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectionFields {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Class first: the second argument is either a field type (a Class) or a FieldFilter. Instance
     * first: the second must be a Class, and the search uses the instance's runtime class.
     */
    public static Field findField(ArrayList log) {
        if (log.get(0) instanceof Class) {
            Class type = (Class) getArg(log, 0, Class.class);
            if (log.get(1) instanceof Class) {
                Class fieldType = (Class) getArg(log, 1, Class.class);
                return ((ReflectionCache) CacheRepository.getInstance().fieldCache).getField(type, fieldType);
            }
            FieldFilter match = (FieldFilter) getArg(log, 1, FieldFilter.class);
            return ((ReflectionCache) CacheRepository.getInstance().fieldCache).getFieldFor(type, match);
        }
        Object objTarget = getArg(log, 0, Object.class);
        Class type2 = (Class) getArg(log, 1, Class.class);
        return ((ReflectionCache) CacheRepository.getInstance().fieldCache).getField(objTarget.getClass(), type2);
    }

    /**
     * Class first: returns the members matching the FieldFilter in a new list, or an empty list
     * when only one argument is given. Instance first: returns the member array of the runtime
     * class as a fixed-size list.
     */
    public static List findMembers(ArrayList log) {
        boolean defaultFieldsOnly = false;
        if (log.get(0) instanceof Class) {
            if (log.size() > 1) {
                Class type = (Class) getArg(log, 0, Class.class);
                FieldFilter match = (FieldFilter) getArg(log, 1, FieldFilter.class);
                ReflectionCache cache = (ReflectionCache) CacheRepository.getInstance().fieldCache;
                ArrayList fields = new ArrayList();
                cache.collectMembers(type, match, fields);
                return fields;
            }
            return new ArrayList();
        }
        Object target = getArg(log, 0, Object.class);
        // The optional second argument is a Boolean fieldsOnly, which defaults to false when
        // absent.
        boolean fieldsOnly = log.size() > 1 ? ((Boolean) getArg(log, 1, Boolean.class)).booleanValue() : defaultFieldsOnly;
        Object cache2 = CacheRepository.getInstance().fieldCache;
        return Arrays.asList(ReflectionCache.getMembers(target.getClass(), fieldsOnly, -1, null));
    }

    /**
     * Same lookup as the Class-and-filter branch of findField, but without the instanceof
     * dispatch, so argument 0 must be a Class.
     */
    public static Field findDeclaredField(ArrayList log) {
        Class destClass = (Class) getArg(log, 0, Class.class);
        FieldFilter match = (FieldFilter) getArg(log, 1, FieldFilter.class);
        return ((ReflectionCache) CacheRepository.getInstance().fieldCache).getFieldFor(destClass, match);
    }

    public static FieldsHolder createHolder() {
        Object cache = CacheRepository.getInstance().fieldCache;
        return new FieldsHolder();
    }

    /**
     * Returns the first field whose type name starts with the given prefix, ignoring case, made
     * accessible, or null when none match. Example: prefix "java.lang.str" matches a String field,
     * whose type name is java.lang.String.
     */
    public static Field findFieldByType(ArrayList log) {
        Class cls = (Class) getArg(log, 0, Class.class);
        String fieldTypePrefix = (String) getArg(log, 1, String.class);
        ReflectionCache cache = (ReflectionCache) CacheRepository.getInstance().fieldCache;
        Field field;
        // The lock guards cachedFields, which is shared by all callers and cleared and refilled on
        // every call. The result is read before the lock is released, so another call cannot swap
        // it.
        synchronized (ReflectionCache.class) {
            if (cache.cachedFields == null) {
                cache.cachedFields = new ArrayList();
            }
            ((ArrayList) cache.cachedFields).clear();
            ArrayList cachedFields = (ArrayList) cache.cachedFields;
            Field[] fields;
            try {
                fields = cls.getDeclaredFields();
            } catch (Error e) {
                // fall back to public fields if the declared ones cannot be loaded
                fields = cls.getFields();
            }
            for (Field field2 : fields) {
                if (field2.getType().getName().toLowerCase().startsWith(fieldTypePrefix.toLowerCase())) {
                    field2.setAccessible(true);
                    cachedFields.add(field2);
                }
            }
            if (!((ArrayList) cache.cachedFields).isEmpty()) {
                field = (Field) ((ArrayList) cache.cachedFields).get(0);
            } else {
                field = null;
            }
        }
        return field;
    }
}
