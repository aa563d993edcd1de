// Stand-in for Appodeal/explorestack protobuf classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.explorestack.protobuf.adcom;

public class Ad {
    public java.lang.Object getId() { return null; }
    public java.lang.Object getVideo() { return null; }
    public java.lang.Object getAdomain(int a0) { return null; }

    public static class Display {
        public java.lang.Object getAdm() { return null; }
        public Banner getBanner() { return null; }

        public static class Banner {
            public java.lang.Object getExtProtoList() { return null; }
        }
    }

    public static class Video {
        public java.lang.Object getAdm() { return null; }
    }
}
