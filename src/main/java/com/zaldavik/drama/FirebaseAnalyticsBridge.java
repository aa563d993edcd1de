/*
 * Adapts an AnalyticsDeferredProxy to the Crashlytics BreadcrumbSource and AnalyticsEventLogger
 * interfaces. Events go to the proxy's logger field, and breadcrumb handlers go to its current
 * source under the proxy's lock.
 */
package com.zaldavik.drama;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

public final class FirebaseAnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger {

    public final AnalyticsDeferredProxy proxy;

    public FirebaseAnalyticsBridge(AnalyticsDeferredProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // The logger field is read on each call, so a logger set on the proxy later is used from
        // then on.
        proxy.z2Z5z.logEvent(name, params);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy proxy = this.proxy;
        // Holding the proxy's lock keeps the source check, the saved list and the registration
        // consistent with other code that locks the same proxy.
        synchronized (proxy) {
            // Keep the handler so it can be registered again once a real source is available
            if (proxy.z2z5Z instanceof DisabledBreadcrumbSource) {
                proxy.zZ5Z2.add(handler);
            }
            // The handler is registered with the current source in every case, the disabled one
            // included.
            proxy.z2z5Z.registerBreadcrumbHandler(handler);
        }
    }
}
