/*
 * Object encoder that never encodes: every call throws an EncodingException naming the value's
 * canonical class name. The type field is read but does not change the outcome, because every
 * value reaches the same branch.
 */
package com.zaldavik.drama;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class FallbackEncoder implements ObjectEncoder {
    public final int type;

    public FallbackEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        int i = this.type;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        switch (i) {
            case 0:
            default:
                FallbackEncoder fallbackEncoder = this;
                // A null value throws NullPointerException here instead, because getClass is
                // called on it.
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
