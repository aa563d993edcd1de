/*
 * Builds a log message from the stored Throwable each time get is called, choosing the formatter
 * by index.
 */
package com.zaldavik.drama;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.HTTPDNS;
import com.ss.mediakit.net.HTTPDNSHosts;

/** Lazy log message supplier that builds its message from a Throwable. */
public final class ThrowableMessageSupplier implements AVMDLLog.LogMessageSupplier {
    public final int index;
    public final Throwable throwable;

    public ThrowableMessageSupplier(Throwable throwable, int index) {
        this.index = index;
        this.throwable = throwable;
    }

    @Override
    public final String get() {
        // Index 0 formats with HTTPDNS.Z522Z; any other value, negatives included, uses
        // HTTPDNSHosts.z2Zz5.
        switch (this.index) {
            case 0:
                return HTTPDNS.Z522Z(throwable);
            default:
                return HTTPDNSHosts.z2Zz5(throwable);
        }
    }
}
