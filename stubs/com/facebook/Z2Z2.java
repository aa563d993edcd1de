// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

/** Keeper of the current signed-in value (none: sign-in is a stand-in). */
public class Z2Z2 {
    private Object current;

    public Object current() {
        return current;
    }

    public void z2z5Z(Object value, boolean write) {
        current = value;
    }

    public static final class z2Zz5 {
        private static final Z2Z2 INSTANCE = new Z2Z2();

        private z2Zz5() {
        }

        public static Z2Z2 z2zZ() {
            return INSTANCE;
        }
    }
}
