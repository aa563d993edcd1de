// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.component.load.downloader.database;

/** The resource store's record lookup. */
public class c {
    /** Receives the record found. */
    public interface a {
        void a(b entry);
    }
}
