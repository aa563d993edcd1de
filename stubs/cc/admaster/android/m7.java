// Stand-in for AdMaster SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package cc.admaster.android;

public class m7 {
    public static void a(long a0, long a1, java.util.List a2, java.lang.String a3) { }
}
