/*
 * Builds, once at class load, one shared AttributeKey named "BodyTypeAttributeKey" whose TypeInfo
 * pairs the Kotlin class of TypeInfo with its reflected type, or with a null type if that lookup
 * throws.
 */
package com.zaldavik.drama;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class BodyTypeAttributeKeys {

    public static final AttributeKey bodyTypeAttributeKey;

    static {
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(TypeInfo.class);
        KType type = null;
        try {
            type = Reflection.typeOf(TypeInfo.class);
        } catch (Throwable ignored) {
            // The reified type stays null when it cannot be obtained.
        }
        TypeInfo typeInfo = new TypeInfo(kotlinClass, type);
        bodyTypeAttributeKey = new AttributeKey("BodyTypeAttributeKey", typeInfo);
    }
}
