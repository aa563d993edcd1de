// Stand-in for Tencent GDT SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
    public java.lang.Object getRewardAdType() { return null; }
}
