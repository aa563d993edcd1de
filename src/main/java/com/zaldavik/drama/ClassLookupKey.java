/*
 * Acts as a lookup key built from a normalized name. Evaluating it trims a decrypted suffix off
 * the name and asks the context's ClassResolver for the class, wrapping the result in an
 * EvalResult. Equality and hashing depend only on the name, after the ChainedHandler check.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ClassLookupKey extends ChainedHandler {

    public final String name;

    public ClassLookupKey(String str) {
        this.name = NameFactory.normalize(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cast below assumes super.equals has already returned false for anything that is not
        // a ClassLookupKey. A null name equals only another null name.
        if (!super.equals(obj)) {
            return false;
        }
        String str = this.name;
        String str2 = ((ClassLookupKey) obj).name;
        return str != null ? str.equals(str2) : str2 == null;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    @Override
    public final EvalResult evaluate(BridgeResponder evalContext, BridgeContext bridgecontext) {
        ClassResolver classResolver = bridgecontext.classResolver;
        String suffix = StringFog.decrypt("", "");
        // The name must be at least as long as the suffix, or substring throws. For example, a
        // 10-character name with a 4-character suffix resolves its first 6 characters.
        String str = this.name;
        // Strip the suffix from the stored name before resolving the class
        Class cls = classResolver.resolveClass(str.substring(0, str.length() - suffix.length()), true);
        return new EvalResult(cls);
    }
}
