// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.b;

public class c {
}
