// Stand-in for the Ogury (Presage) ad SDK (not served): declares just the member the app calls.
// It serves no ads; the app only reaches for its single instance.
package io.presage;

public final class Presage {
    private static final Presage INSTANCE = new Presage();

    private Presage() {
    }

    public static Presage getInstance() {
        return INSTANCE;
    }
}
