// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.services.core.configuration;

public class InitializeThread {
    public static class InitializeStateConfig {
        public static java.lang.Object z2zz(com.unity3d.ads.core.domain.HttpClientProvider a0, kotlinx.coroutines.CoroutineScope a1, kotlin.coroutines.Continuation a2) { return kotlin.Unit.INSTANCE; }
    }
    public static class InitializeStateDownloadWebView {
        public static java.lang.Object z2zz(com.unity3d.ads.core.domain.HttpClientProvider a0, kotlinx.coroutines.CoroutineScope a1, kotlin.coroutines.Continuation a2) { return kotlin.Unit.INSTANCE; }
    }
    public static class InitializeStateLoadWeb {
        public static java.lang.Object z2zz(com.unity3d.ads.core.domain.HttpClientProvider a0, kotlinx.coroutines.CoroutineScope a1, kotlin.coroutines.Continuation a2) { return kotlin.Unit.INSTANCE; }
    }
}
