package com.zaldavik.drama;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The ad-quality monitor's field lookups: fields of a class (and its superclasses) by type or by a filter, made accessible. */
public final class ReflectionCache {
    /** The fields the last lookup by type name found (ReflectionFields.findFieldByType). */
    public Object cachedFields;

    /** The first field of [type] whose type is [fieldType]. */
    public final Field getField(Class type, Class fieldType) {
        for (Member member : getMembers(type, true, -1, null)) {
            Field field = (Field) member;
            if (field.getType() == fieldType) {
                return field;
            }
        }
        return null;
    }

    /** The first field of [type] that [match] takes. */
    public final Field getFieldFor(Class type, FieldFilter match) {
        Member[] fields = getMembers(type, true, -1, match);
        return fields.length > 0 ? (Field) fields[0] : null;
    }

    /** Adds the fields of [type] that [match] takes to [out]. */
    public final void collectMembers(Class type, FieldFilter match, List out) {
        Collections.addAll(out, getMembers(type, true, -1, match));
    }

    /**
     * The fields (and, unless [fieldsOnly], the methods) of [type] and its superclasses, [depth] classes up (-1: all),
     * those [match] takes when it is given; each made accessible.
     */
    public static Member[] getMembers(Class type, boolean fieldsOnly, int depth, FieldFilter match) {
        ArrayList<Member> members = new ArrayList<>();
        int level = 0;
        for (Class c = type; c != null && (depth < 0 || level <= depth); c = c.getSuperclass(), level++) {
            for (Field field : c.getDeclaredFields()) {
                if (match == null || match.matches(new ReflectFieldInfo(field))) {
                    field.setAccessible(true);
                    members.add(field);
                }
            }
            if (!fieldsOnly) {
                for (java.lang.reflect.Method method : c.getDeclaredMethods()) {
                    method.setAccessible(true);
                    members.add(method);
                }
            }
        }
        return members.toArray(new Member[0]);
    }

    /** The method [name] of [type] (or a superclass) whose parameters take [args], made accessible; null if none. */
    public static java.lang.reflect.Method findMethod(String name, Class type, List args) {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Method method : c.getDeclaredMethods()) {
                Class[] params = method.getParameterTypes();
                boolean takes = method.getName().equals(name) && params.length == args.size();
                for (int i = 0; takes && i < params.length; i++) {
                    Object arg = args.get(i);
                    takes = arg == null ? !params[i].isPrimitive() : params[i].isInstance(arg);
                }
                if (takes) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }
}
