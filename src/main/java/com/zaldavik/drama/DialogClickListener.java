/*
 * Turns a dialog button click into a static call on v0, passing the target, the Uri payload, the
 * dialog and the pressed button.
 */
package com.zaldavik.drama;

import android.content.DialogInterface;
import android.net.Uri;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public DialogClickListener(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every mode value falls into the single default branch, so target must be a v0 and
        // payload a Uri or the casts throw ClassCastException.
        switch (mode) {
            default:
                com.applovin.impl.v0.z2Z5z((com.applovin.impl.v0) target, (Uri) payload, dialog, which);
                break;
        }
    }
}
