// Stand-in for Yandex Mobile Ads monetization classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.monetization.ads.exo.source.dash;

public class i {
    public void h() { }
    public void f() { }
}
