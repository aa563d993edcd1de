/*
 * Computes and caches a hash for its two value-wrapping subclasses, and turns any instance into
 * JSON through the shared built-in parser component. hash() adds the Kotlin class's hash to the
 * hash of the wrapped value on the first call, stores the sum in cachedHash, and returns that
 * stored number on every later call.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public abstract class CachedHashable implements JSONSerializable, Hashable {

    /**
     * Null until the first hash() call, then reused. A later change to the wrapped value is not
     * reflected in the hash.
     */
    public Integer cachedHash;

    @Override
    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }

        // Start with the runtime class's hashCode
        int result = Reflection
                .getOrCreateKotlinClass(this.getClass())
                .hashCode();

        // Add the hash of the wrapped value
        if (this instanceof DivValueString) {
            result += ((DivValueString) this).value.hash();
        } else if (this instanceof ModalTooltipMode) {
            result += ((ModalTooltipMode) this).value.hash();
        } else {
            // Any subclass other than the two handled above throws here and is never hashed or
            // cached.
            throw new NoWhenBranchMatchedException();
        }

        this.cachedHash = result;
        return result;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The serializer comes from a field of the built-in parser component and is cast to
        // CachedHashableSerializer. It then gets the built-in parsing context together with this
        // instance.
        return ((CachedHashableSerializer) BuiltInParserKt
                .getBuiltInParserComponent()
                .z225z
                .getValue())
                .serialize(
                        BuiltInParserKt.getBuiltInParsingContext(),
                        this
                );
    }
}
