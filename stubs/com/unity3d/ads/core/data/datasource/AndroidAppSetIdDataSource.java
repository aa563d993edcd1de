// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.ads.core.data.datasource;

public class AndroidAppSetIdDataSource {
    public static void z2zz(java.lang.Object a0, kotlin.jvm.functions.Function1 a1) { }
}
