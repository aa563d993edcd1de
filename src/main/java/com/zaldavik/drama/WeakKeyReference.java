/*
 * A weak reference to a ReferencedObject that also holds a strong key, so the key can still be
 * read after the referent is collected.
 */
package com.zaldavik.drama;

import java.lang.ref.WeakReference;

public final class WeakKeyReference extends WeakReference {
    public final Object key;

    public WeakKeyReference(ReferencedObject referent, Object obj) {
        super(referent);
        this.key = obj;
    }
}
