// Stand-in for Google's User Messaging Platform (consent), which is not served: declares just the
// members the app calls. The consent service cannot be reached: every request answers with an error.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
