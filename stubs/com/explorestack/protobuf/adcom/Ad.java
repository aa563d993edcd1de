// Stand-in for Appodeal/explorestack protobuf classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.explorestack.protobuf.adcom;

public class Ad {

    public static class Display {

        public static class Banner {
        }
    }
}
