/*
 * Turns a two-argument callback into one call to ErrorUtils.reportError, passing the stored owner,
 * name and payload together with the first argument read as a boolean.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoolCallback implements Function2 {
    public final int kind;
    public final PageCacheStore owner;
    public final String name;
    public final DramaSummary payload;

    public BoolCallback(PageCacheStore owner, String name, DramaSummary payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object loading, Object index) {
        // Only the first argument is read; a null or non-Boolean value throws at this cast.
        boolean isLoading = (Boolean) loading;

        ErrorUtils.reportError(
                owner,
                name,
                payload,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),
                isLoading,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key)
        );

        // Returning Unit lets Kotlin callers treat this as a Unit-returning function.
        return Unit.INSTANCE;
    }
}
