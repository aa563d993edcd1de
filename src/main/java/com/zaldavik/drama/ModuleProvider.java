/*
 * Supplies the factory lists that DramaShareAdCallbacks asks for, building a new list and new
 * factory instances on each call.
 */
package com.zaldavik.drama;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ModuleProvider extends DramaShareAdCallbacks {
    @Override // com.zaldavik.drama.DramaShareAdCallbacks
    public final List getEmptyList() {
        // Returns an immutable one-element list that holds a TypeConverterFactory built with 1.
        return Collections.singletonList(new TypeConverterFactory(1));
    }

    @Override // com.zaldavik.drama.DramaShareAdCallbacks
    public final List wrapInList(ModuleContext context) {
        // The returned list has a fixed size, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(new AdapterFactory[]{new ResponseCallAdapterFactory(0), new ModuleB(context)});
    }
}
