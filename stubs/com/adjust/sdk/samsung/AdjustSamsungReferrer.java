// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk.samsung;

import android.content.Context;

public class AdjustSamsungReferrer {
    /** The store's referrer service is not on this device: nothing is read. */
    public static void readSamsungReferrer(Context context) {
    }
}
