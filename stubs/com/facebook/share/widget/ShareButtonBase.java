// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.share.widget;

import android.content.Context;

/** Share button: opens its dialog with its content. */
public class ShareButtonBase extends com.facebook.FacebookButtonBase {
    /** Request code of the share dialog. */
    public static int ZZz5Z;
    private Object shareContent;
    private final Dialog dialog = new Dialog();

    public ShareButtonBase(Context context) {
        super(context);
    }

    public Object getShareContent() {
        return shareContent;
    }

    public void setShareContent(Object content) {
        shareContent = content;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The share dialog: the native app is not here, so showing it does nothing. */
    public static class Dialog {
        public void zZ5Z2(Object content) {
        }
    }
}
