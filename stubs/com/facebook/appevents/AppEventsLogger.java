// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import java.math.BigDecimal;
import java.util.Currency;

/** App-events logger: events stay on the device (no Graph server). */
public class AppEventsLogger {
    /** The internal logger that does the work. */
    public final Z22 z2zz;

    private AppEventsLogger(Context context) {
        this.z2zz = new Z22(context, null);
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName, Bundle parameters) {
        z2zz.z2Zz2(parameters, eventName);
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        Bundle bundle = parameters == null ? new Bundle() : new Bundle(parameters);
        bundle.putString("fb_currency", currency.getCurrencyCode());
        z2zz.zZ5Z2(bundle, "fb_mobile_purchase", amount.doubleValue());
    }
}
