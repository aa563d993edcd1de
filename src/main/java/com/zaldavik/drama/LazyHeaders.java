/*
 * Holds request headers as a list of values per key and builds the flattened string map only when
 * first asked. getHeaders uses double-checked locking on a volatile field, so buildHeaderMap runs
 * once and its unmodifiable result is cached. Equality, hashing and toString use only the raw map.
 */
package com.zaldavik.drama;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// ═══════════════════════════════════════════════════════════════════════════════
//  HEADERS
// ═══════════════════════════════════════════════════════════════════════════════

/** Headers holder that joins its values into strings lazily. */
public final class LazyHeaders
        implements com.bumptech.glide.load.model.Headers {

    public volatile Map cachedHeaders;
    public final Map rawHeaders;

    public LazyHeaders(Map map) {
        // Wraps the caller's map in a read-only view, so later changes the caller makes to that
        // map still show through here.
        rawHeaders = Collections.unmodifiableMap(map);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return rawHeaders.equals(other.rawHeaders);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return rawHeaders.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtil.appendAndBuild(new StringBuilder("LazyHeaders{headers="), rawHeaders, '}');
    }

    public final HashMap buildHeaderMap() {
        HashMap out = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) rawHeaders.entrySet()) {
            List values = (List) entry.getValue();
            StringBuilder sb = new StringBuilder();
            int size = values.size();
            for (int i = 0; i < size; ++i) {
                String joined = ((HeaderValue) values.get(i)).getValue();
                // Empty values are skipped; for values ["a", "b"] the comma goes after "a" but not
                // after "b", which sits at the last index, giving "a,b".
                if (!TextUtils.isEmpty(joined)) {
                    sb.append(joined);
                    if (i != values.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String str = sb.toString();
            // A key whose joined result is empty is left out of the map.
            if (!TextUtils.isEmpty(str)) {
                out.put((String) entry.getKey(), str);
            }
        }
        return out;
    }

    public final Map getHeaders() {
        if (cachedHeaders == null) {
            synchronized (this) {
                // The second null check inside the lock stops two racing threads from both
                // building the map.
                if (cachedHeaders == null) {
                    Map unmodifiableMap =
                            Collections.unmodifiableMap(buildHeaderMap());
                    cachedHeaders = unmodifiableMap;
                }
            }
        }
        return cachedHeaders;
    }
}
