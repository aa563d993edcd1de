// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.login;

/** A sign-in method handler; its client gets the outcomes. */
public class zz5z2 {
    private final Client client = new Client();

    public Client zZ5Z2() {
        return client;
    }

    /** The sign-in client: keeps the pending request and the last outcome. */
    public static class Client {
        public Object Z2Zz;
        public z2zz5 outcome;

        public void z2z5Z(z2zz5 result) {
            outcome = result;
        }
    }
}
