// Stand-in for AdMaster SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package cc.admaster.android;

public class h1 {
}
