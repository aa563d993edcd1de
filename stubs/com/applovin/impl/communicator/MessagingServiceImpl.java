// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static java.lang.Thread z2Z5z(java.lang.Runnable a0) { return new java.lang.Thread(a0); }
    public static java.lang.Object z2zz(java.lang.Object a0) { return null; }
}
