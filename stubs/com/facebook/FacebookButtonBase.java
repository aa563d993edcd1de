// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.Button;

/** Base of the SDK's buttons. */
public class FacebookButtonBase extends Button {
    private View.OnClickListener externalOnClickListener;

    public FacebookButtonBase(Context context) {
        super(context);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        externalOnClickListener = listener;
    }

    /** The activity the button is in. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new com.facebook.FacebookException("Unable to get Activity.");
    }

    public void callExternalOnClickListener(View view) {
        if (externalOnClickListener != null) {
            externalOnClickListener.onClick(view);
        }
    }
}
