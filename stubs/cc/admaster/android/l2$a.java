// Stand-in for AdMaster SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package cc.admaster.android;

public class l2$a {
    public void f() { }
    public void e() { }
}
