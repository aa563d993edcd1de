// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

/** Keeper of the current signed-in value (none: sign-in is a stand-in). */
public class ZZZ2Z {
    private Object current;

    public Object current() {
        return current;
    }

    public void z2zz(Object value, boolean write) {
        current = value;
    }

    public static final class z2Zz5 {
        private static final ZZZ2Z INSTANCE = new ZZZ2Z();

        private z2Zz5() {
        }

        public static ZZZ2Z ZZZ55() {
            return INSTANCE;
        }
    }
}
