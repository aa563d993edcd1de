// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk;

import java.lang.ref.WeakReference;

public class AttributionHandler {
    public WeakReference<IActivityHandler> activityHandlerWeakRef = new WeakReference<>(null);

    public void checkSessionResponseI(IActivityHandler handler, SessionResponseData data) {
    }

    public void checkSdkClickResponseI(IActivityHandler handler, SdkClickResponseData data) {
    }

    public void checkAttributionResponseI(IActivityHandler handler, AttributionResponseData data) {
    }
}
