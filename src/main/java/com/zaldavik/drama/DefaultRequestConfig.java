/*
 * Holds a configuration lambda plus two shared statics built once at class load: a MethodCache
 * constructed with 7, and an AttributeKey named "DefaultRequest" whose TypeInfo records this
 * class.
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class DefaultRequestConfig {
    public final Function1 configure;
    public static final MethodCache DEFAULT_PRIORITY;
    public static final AttributeKey DEFAULT_REQUEST_PLUGIN;

    static {
        MethodCache defaultPriority = new MethodCache(7);
        DEFAULT_PRIORITY = defaultPriority;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(DefaultRequestConfig.class);
        KType type = null;
        // If the reflective type lookup throws, the key is still built with a null KType instead
        // of failing class initialization.
        try {
            type = Reflection.typeOf(DefaultRequestConfig.class);
        } catch (Throwable e) {
            // ignore
        }
        DEFAULT_REQUEST_PLUGIN = new AttributeKey("DefaultRequest", new TypeInfo(orCreateKotlinClass, type));
    }

    public DefaultRequestConfig(Function1 configure) {
        this.configure = configure;
    }
}
