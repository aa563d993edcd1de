// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class t72 {
    public static void a(yads.t72 a0, java.util.concurrent.CountDownLatch a1, java.util.ArrayList a2, org.json.JSONObject a3) { }
}
