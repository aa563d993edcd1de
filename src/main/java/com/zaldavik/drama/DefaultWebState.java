/*
 * Stateless singleton action: every instance compares equal and shares one constant hash code, and
 * toString returns a decoded string.
 */
package com.zaldavik.drama;

public final class DefaultWebState extends BaseAction {
    public static final DefaultWebState INSTANCE = new DefaultWebState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality is by type alone, so any other instance of this class still equals INSTANCE.
        return this == obj || (obj instanceof DefaultWebState);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1655758451;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.KEY);
    }
}
