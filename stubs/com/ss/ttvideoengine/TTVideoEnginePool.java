// Stand-in for TTVideoEngine (com.ss.ttvideoengine.TTVideoEnginePool), which no registry serves:
// this stand-in keeps no pool of core engines, so there is nothing to release.
package com.ss.ttvideoengine;

public class TTVideoEnginePool {
    public void doReleaseCoreEnginesAndCodecAsync() {
    }
}
