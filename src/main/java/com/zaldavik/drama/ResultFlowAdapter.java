package com.zaldavik.drama;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Call adapter for API methods returning a Cancellable of an {@link Outcome}: the body is read as a
 * JSON object, and {@link ResultCallbackAdapter} turns its data member into {@link #type}.
 */
public final class ResultFlowAdapter implements Converter {
    public final Type type;

    public ResultFlowAdapter(Type type) {
        this.type = type;
    }

    /** Wraps the call so that its callback goes through this adapter. */
    @Override
    public Object convert2(Call2 call) {
        return new DelegatingCall(call, this);
    }

    /** The type the body converter reads: a JSON object. */
    @Override
    public Type getType() {
        return JsonObject.class;
    }
}
