/*
 * Base for wrappers that hold either a spacer or a divider value, giving them a memoized hash,
 * JSON output and access to the wrapped value. hash and unwrap both branch on the concrete
 * subtype, and any other subclass throws NoWhenBranchMatchedException. writeToJSON hands the
 * wrapper itself to the entity serializer taken from the shared built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public abstract class DivHashableEntity implements JSONSerializable, Hashable {
    /**
     * Null until hash() first runs; after that, hash() returns this value without touching the
     * wrapped value again.
     */
    public Integer cachedHash;

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // Adding the Kotlin class hash makes the result depend on the subtype as well as the inner
        // value. For example, inner 10 plus class hash 5 stores and returns 15, and the int sum
        // wraps on overflow.
        int hashCode = Reflection.getOrCreateKotlinClass(getClass()).hashCode();
        int hash;
        if (this instanceof SpacerWrapper) {
            hash = ((SpacerWrapper) this).value.hash();
        } else {
            if (!(this instanceof DividerWrapper)) {
                throw new NoWhenBranchMatchedException();
            }
            hash = ((DividerWrapper) this).value.hash();
        }
        int i = hash + hashCode;
        this.cachedHash = Integer.valueOf(i);
        return i;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        return ((EntitySerializerComponent) BuiltInParserKt.getBuiltInParserComponent().zzz25.getValue()).writeToJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

    public final Object unwrap() {
        if (this instanceof SpacerWrapper) {
            return ((SpacerWrapper) this).value;
        }
        if (this instanceof DividerWrapper) {
            return ((DividerWrapper) this).value;
        }
        throw new NoWhenBranchMatchedException();
    }
}
