// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.login;

/** Outcome of a sign-in request. */
public class z2zz5 {
    public final Object request;
    public final int code;
    public final Object token;
    public final Object authenticationToken;
    public final String errorMessage;
    public final String errorCode;

    public z2zz5(Object request, int code, Object token, Object authenticationToken, String errorMessage, String errorCode) {
        this.request = request;
        this.code = code;
        this.token = token;
        this.authenticationToken = authenticationToken;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
