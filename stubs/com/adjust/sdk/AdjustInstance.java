// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk;

import android.content.Context;

public class AdjustInstance {
    public static void z2zz(ActivityHandler handler, boolean enabled) {
    }

    public static void z2z5Z(Context context) {
    }

    public static void z2Z5z(AdjustThirdPartySharing sharing, ActivityHandler handler) {
    }
}
