// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.component.load.downloader.core;

import com.mbridge.msdk.config.component.load.downloader.database.b;
import java.util.concurrent.CountDownLatch;

/** The resource downloader. */
public class g {
    /** Takes the record found for a download and releases the waiting thread. */
    public static void z2zz(g downloader, CountDownLatch latch, b entry) {
        latch.countDown();
    }
}
