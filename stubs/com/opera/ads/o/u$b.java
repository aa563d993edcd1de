// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.o;

public class u$b {
    public static java.lang.Object a(int a0, int a1, android.content.Context a2, android.graphics.ImageDecoder a3, android.graphics.ImageDecoder.ImageInfo a4, android.graphics.ImageDecoder.Source a5) { return null; }
}
