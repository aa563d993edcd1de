/*
 * Singleton marker whose instances all compare equal and share one fixed hash code, which keeps
 * equals and hashCode consistent; toString returns whatever StringDecoder.xorDecode produces.
 */
package com.zaldavik.drama;

public final class DefaultMarker extends EmptyBase {
    public static final DefaultMarker INSTANCE = new DefaultMarker();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DefaultMarker;
    }

    @Override
    public final int hashCode() {
        return -640233055;
    }

    @Override
    public final String toString() {
        return StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
    }
}
