// Stand-in for AdMaster SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package cc.admaster.android;

public class r9 {
    public java.lang.Object b(java.lang.Object a0) { return null; }
}
