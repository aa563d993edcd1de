// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import java.math.BigDecimal;
import java.util.Currency;

/** Internal app-events logger. Without a Graph server the events are only counted. */
public class Z22 {
    public final String applicationId;
    public int loggedEvents;

    public Z22(String applicationId, String accessToken) {
        this.applicationId = applicationId;
    }

    public Z22(Context context, String applicationId) {
        this.applicationId = applicationId;
    }

    public void zZ5Z5(String eventName, Bundle parameters) {
        loggedEvents++;
    }

    public void zZ5Z2(Bundle parameters, String eventName, Double valueToSum) {
        loggedEvents++;
    }

    public void z2Zz2(Bundle parameters, String eventName) {
        loggedEvents++;
    }

    public void z2zz(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        loggedEvents++;
    }
}
