package com.zaldavik.drama;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Call adapter for API methods whose result is an ApiResult: the body is read as a JSON object,
 * and {@link CallbackDispatcher2} turns its data member into {@link #responseType}.
 */
public final class Interceptor2 implements Converter {
    public final Type responseType;

    public Interceptor2(Type responseType) {
        this.responseType = responseType;
    }

    /** Wraps the call so that its callback goes through this adapter. */
    @Override
    public Object convert2(Call2 call) {
        return new InterceptingCall(call, this);
    }

    /** The type the body converter reads: a JSON object. */
    @Override
    public Type getType() {
        return JsonObject.class;
    }
}
