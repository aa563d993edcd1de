/*
 * Holds a named payload with an expiry value, where identity rests on the name alone. Two entries
 * with the same name but different payloads or expiries are equal and hash alike, so in a set or
 * map one replaces the other.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CacheEntryKey2 {
    public final String name;
    public final byte[] payload;
    public final long expiryMillis;

    public CacheEntryKey2(long expiryMillis, String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
        this.expiryMillis = expiryMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CacheEntryKey2)) {
            return false;
        }
        CacheEntryKey2 otherCacheEntryKey = (CacheEntryKey2) obj;
        // A null name throws NullPointerException here and in hashCode, so a name must be set for
        // any entry that is compared or stored in a hashed collection.
        return name.equals(otherCacheEntryKey.name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        sb.append(name);
        sb.append('\'');
        sb.append(StringFog.decrypt("", ""));
        sb.append(1);
        sb.append(StringFog.decrypt("", ""));
        sb.append(2);
        sb.append(StringFog.decrypt("", ""));
        // The expiry goes last, appended through HashUtil together with the closing brace.
        return HashUtil.appendAndBuild(sb, expiryMillis, '}');
    }
}
