// Stand-in for TTVideoEngine (com.ss.ttvideoengine, SubInfoFetcher), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.fetcher;

public class SubInfoFetcher {
    public static void z2zz(SubInfoFetcher f, String info) {
    }
}
