// Stand-in for AdMaster SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package cc.admaster.android.proxy.api;

public class AdMasterConfig {
    public static java.lang.Object Builder() { return null; }
    public java.lang.Object b() { return null; }

    public interface InitListener {
        void fail(int a0, java.lang.String a1);
        void success();
    }
}
