/*
 * Gives JSON entities a hash that is worked out once and then cached. It adds the Kotlin class's
 * hash to the content hash of whichever of the two concrete subclasses this is. Serialization goes
 * through a serializer held lazily by the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public abstract class HashedJsonEntity implements JSONSerializable, Hashable {

    public Integer cachedHash;

    @Override
    public final int hash() {

        // Once cachedHash is set, it is returned as is until something clears the field.
        Number number = cachedHash;
        if (number != null) {
            return number.intValue();
        }

        int hashCode = Reflection.getOrCreateKotlinClass(getClass()).hashCode();

        int i2;

        HashedJsonEntity hashedJsonEntity = this;

        if (hashedJsonEntity instanceof ConcreteEntityA) {
            i2 = ((ConcreteEntityA) hashedJsonEntity).content.hash();
        } else {
            if (!(hashedJsonEntity instanceof ConcreteEntityB)) {
                // Any subclass other than the two handled here makes hash() throw.
                throw new NoWhenBranchMatchedException();
            }
            i2 = ((ConcreteEntityB) hashedJsonEntity).content.hash();
        }

        int hash = hashCode + i2;
        cachedHash = Integer.valueOf(hash);
        return hash;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((BackgroundSerializer) BuiltInParserKt.getBuiltInParserComponent().zZ5Z.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
