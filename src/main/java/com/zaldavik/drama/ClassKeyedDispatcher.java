package com.zaldavik.drama;

/**
 * Every result is sent to the dispatcher keyed by the class given at construction.
 */
public final class ClassKeyedDispatcher extends ShortPlayUtils {
    public final Class targetClass;

    public ClassKeyedDispatcher(Class clz) {
        this.targetClass = clz;
    }

    @Override
    public final void dispatchResult(ResultSink resultSink, Object object) {
        resultSink.dispatcher.dispatch(this.targetClass, object);
    }
}
