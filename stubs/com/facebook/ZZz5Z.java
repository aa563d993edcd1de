// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;

/** A batch of Graph requests. */
public class ZZz5Z extends ArrayList<zz5z5> {
    public ZZz5Z(Collection<zz5z5> requests) {
        super(requests);
    }
}
