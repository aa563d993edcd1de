/*
 * Holds one process-wide set that keeps insertion order and synchronizes each single call;
 * iterating over it still requires locking the set itself.
 */
package com.zaldavik.drama;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SessionRegistry {
    public static final Set registry;

    static {
        Set synchronizedSet = Collections.synchronizedSet(new LinkedHashSet());
        StringDecoder.wrap(new byte[]{}, ByteConstantsB.key);
        registry = synchronizedSet;
    }
}
