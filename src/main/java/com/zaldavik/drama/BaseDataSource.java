/*
 * Gives four concrete wrapper variants a shared hash, a JSON form and access to the object each
 * one wraps. hash() adds the Kotlin class hash to the wrapped object's hash and keeps the sum in
 * cachedHash. writeToJSON() passes the whole object to the built-in entity serializer. unwrap()
 * reads the same field per variant that hash() reads.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public abstract class BaseDataSource implements JSONSerializable, Hashable {

    /**
     * Holds the result of hash(). It is null until the first call and reused afterwards. Nothing
     * here clears it, so it assumes the wrapped object's hash stays the same.
     */
    public Integer cachedHash;

    @Override
    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        } else {
            // Starting from the class hash makes two variants that wrap equal-hashing objects
            // differ. For example, a class hash of 100 plus an inner hash of 7 gives 107, while
            // another class gives a different start.
            int combined = Reflection.getOrCreateKotlinClass(this.getClass()).hashCode();
            int partHash;
            if (this instanceof DataSourceWrapper) {
                partHash = ((DataSourceWrapper) this).source.hash();
            } else if (this instanceof SourceHolder3) {
                partHash = ((SourceHolder3) this).source.hash();
            } else if (this instanceof ProviderHolder3) {
                partHash = ((ProviderHolder3) this).provider.hash();
            } else {
                // A subclass other than the four listed variants fails here with
                // NoWhenBranchMatchedException.
                if (!(this instanceof ObjectHolder)) {
                    throw new NoWhenBranchMatchedException();
                }

                partHash = ((ObjectHolder) this).value.hash();
            }

            // Plain int addition, so overflow wraps around without error.
            combined += partHash;
            this.cachedHash = combined;
            return combined;
        }
    }

    @NotNull
    public final JSONObject writeToJSON() {
        return ((DataSourceSerializer) BuiltInParserKt.getBuiltInParserComponent().entitySerializer.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

    @NotNull
    public final Object unwrap() {
        Object wrapped;
        if (this instanceof DataSourceWrapper) {
            wrapped = ((DataSourceWrapper) this).source;
        } else if (this instanceof SourceHolder3) {
            wrapped = ((SourceHolder3) this).source;
        } else if (this instanceof ProviderHolder3) {
            wrapped = ((ProviderHolder3) this).provider;
        } else {
            // This is the same four-way dispatch as hash(), so adding a new variant needs a branch
            // in both methods.
            if (!(this instanceof ObjectHolder)) {
                throw new NoWhenBranchMatchedException();
            }

            wrapped = ((ObjectHolder) this).value;
        }

        return wrapped;
    }
}
