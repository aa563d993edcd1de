package com.zaldavik.drama;

/**
 * Every result is set as the request's tag keyed by the class given at construction.
 */
public final class ClassKeyedDispatcher extends DramaJsonHelper {
    public final Class targetClass;

    public ClassKeyedDispatcher(Class clz) {
        this.targetClass = clz;
    }

    @Override
    public final void dispatchResult(RequestBuilder requestBuilder, Object object) {
        requestBuilder.addTag(this.targetClass, object);
    }
}
