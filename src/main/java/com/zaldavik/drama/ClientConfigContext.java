/*
 * Holds two shared constants: a coroutine name for call-context coroutines, and an attribute key
 * that pairs the name client-config with type information for SettingsStore2.
 */
package com.zaldavik.drama;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

import kotlinx.coroutines.CoroutineName;

public abstract class ClientConfigContext {
    public static final CoroutineName callContext = new CoroutineName("call-context");

    public static final AttributeKey clientConfigKey;

    static {
        KClass configClass = Reflection.getOrCreateKotlinClass(SettingsStore2.class);
        KType configType = null;
        try {
            // Builds the star-projected type of SettingsStore2. When reflection fails, the
            // TypeInfo carries only the KClass.
            configType = Reflection.typeOf(SettingsStore2.class, KTypeProjection.Companion.getSTAR());
        } catch (Throwable ignored) {
            // The full type is optional; it stays null if it cannot be built.
        }
        TypeInfo typeInfo = new TypeInfo(configClass, configType);
        clientConfigKey = new AttributeKey("client-config", typeInfo);
    }
}
