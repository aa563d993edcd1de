// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.login.widget;

import android.content.Context;

/** Sign-in button (sign-in is a stand-in: it signs nobody in). */
public class LoginButton extends com.facebook.FacebookButtonBase {
    public String toolTipShown;

    public LoginButton(Context context) {
        super(context);
    }

    /** Shows the tool tip text on the button. */
    public void displayToolTip(String text) {
        toolTipShown = text;
        setContentDescription(text);
    }
}
