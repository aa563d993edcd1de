// Stand-in for AdMaster SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package cc.admaster.android.remote.container.rewardvideo;

public class RemoteRewardActivity {
    public void a(java.lang.String a0) { }
}
