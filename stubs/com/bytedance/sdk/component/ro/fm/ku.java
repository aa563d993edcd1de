// Stand-in for Pangle SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.bytedance.sdk.component.ro.fm;

public class ku {

    public static class fm {
        public fm() { }
        public fm(java.lang.String a0) { }
        public fm fm(long a0, java.util.concurrent.TimeUnit a1) { return this; }
        public fm ro(long a0, java.util.concurrent.TimeUnit a1) { return this; }
        public fm lb(long a0, java.util.concurrent.TimeUnit a1) { return this; }
        public ku fm() { return new ku(); }
    }
}
