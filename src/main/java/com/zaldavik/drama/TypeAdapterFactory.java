/*
 * Base for factories that pick a BodyConverter2 for a type, its annotations and a hook spec; only
 * createAdapter must be implemented.
 */
package com.zaldavik.drama;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class TypeAdapterFactory {
    public abstract BodyConverter2 createAdapter(Type type, Annotation[] annotationArr, AdapterHookSpec adapterHookSpec);

    /**
     * Returns null unless a subclass overrides it, so by default no fallback adapter exists for a
     * type.
     */
    public BodyConverter2 createDefaultAdapter(Type type) {
        return null;
    }
}
