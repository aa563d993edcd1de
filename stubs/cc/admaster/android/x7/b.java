// Stand-in for AdMaster SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package cc.admaster.android.x7;

public class b {
    public java.lang.Object a(java.lang.reflect.Method a0, java.lang.Object[] a1) { return null; }
}
