// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import java.util.List;
import java.util.Set;

/** Serializer of an object's fields, to a depth. */
public class Z55Z5 {
    public Set<Object> zZ5Z2;
    public Set<Object> zZ5Z5;
    public int z2Z5z;
    public List<?> z2z5Z;
    public int z2zz;

    /** The object as text. */
    public String z2Z5z(Object target) {
        return String.valueOf(target);
    }
}
