/*
 * Adapts single calls on ad SDK objects to the ArgFunction shape, so a caller can fetch one value
 * by choosing a field number and passing an argument list. The constructor fixes the field. Each
 * apply call switches on it, casts args.get(0), plus args.get(1) for the banner listener, to the
 * expected SDK type, and returns one getter's result. The adSource reference is touched only
 * through getClass(), so a null adSource throws NullPointerException in every branch except 18,
 * before the getter runs.
 */
package com.zaldavik.drama;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

public final class AdFieldExtractor implements ArgFunction {
    /**
     * Picks the branch of apply: 0 to 24 each choose a specific call, and any other value,
     * negatives included, falls through to the banner URL default.
     */
    public final int field;
    /**
     * Only dereferenced through getClass() in each branch; none of its methods are called here.
     */
    public final AdSource2 adSource;

    public AdFieldExtractor(AdSource2 provider, int i) {
        this.field = i;
        this.adSource = provider;
    }

    /**
     * Ignores both arguments and returns the SDK object from MBridgeSDKFactory, so field 18 works
     * even with an empty args list.
     */
    private final Object getSdk(ArrayList args, ExecutionContext context) {
        AdSource2 provider = this.adSource;
        provider.getClass();

        return MBridgeSDKFactory.getMBridgeSDK();
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        // Every branch except 18 reads and casts args.get(0) first, so an empty list throws
        // IndexOutOfBoundsException and a wrong type throws ClassCastException before anything is
        // returned.
        switch (this.field) {
            case 0: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getPlacementId();
            }
            case 1: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getCampaignUnitId();
            }
            case 2: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getEndScreenUrl();
            }
            case 3: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getAdType();
            }
            // Field 4 is the only branch that changes state: it needs a banner view at index 0 and
            // a listener at index 1, attaches the listener, and returns null.
            case 4: {
                MBBannerView bannerView = (MBBannerView) args.get(0);
                BannerAdListener listener = (BannerAdListener) args.get(1);
                this.adSource.getClass();
                bannerView.setBannerAdListener(listener);
                return null;
            }
            // Fields 5, 6, 7 and 10 call only Campaign getters, but the cast is still to
            // CampaignEx, so the argument must be a CampaignEx.
            case 5: {
                Campaign campaign = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaign.getId();
            }
            case 6: {
                Campaign campaign = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaign.getIconUrl();
            }
            case 7: {
                Campaign campaign = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaign.getImageUrl();
            }
            case 8: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getLinkType();
            }
            case 9: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getClickURL();
            }
            case 10: {
                Campaign campaign = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaign.getPackageName();
            }
            case 11: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getNativeVideoTrackingString();
            }
            // Fields 12 to 14 expect a RewardInfo at index 0 instead of a campaign.
            case 12: {
                RewardInfo rewardInfo = (RewardInfo) args.get(0);
                this.adSource.getClass();
                return rewardInfo.getRewardAmount();
            }
            case 13: {
                RewardInfo rewardInfo = (RewardInfo) args.get(0);
                this.adSource.getClass();
                return rewardInfo.getRewardName();
            }
            case 14: {
                RewardInfo rewardInfo = (RewardInfo) args.get(0);
                this.adSource.getClass();
                return rewardInfo.isCompleteView();
            }
            // Fields 15 and 16 expect an MBridgeIds at index 0 and return its unit id or placement
            // id.
            case 15: {
                MBridgeIds ids = (MBridgeIds) args.get(0);
                this.adSource.getClass();
                return ids.getUnitId();
            }
            case 16: {
                MBridgeIds ids = (MBridgeIds) args.get(0);
                this.adSource.getClass();
                return ids.getPlacementId();
            }
            case 17: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getHtmlUrl();
            }
            case 18:
                return getSdk(args, context);
            case 19: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getPkgSource();
            }
            case 20: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getBannerHtml();
            }
            case 21: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getAdHtml();
            }
            case 22: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getCreativeId();
            }
            case 23: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getVideoUrlEncode();
            }
            case 24: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getAdZip();
            }
            // Reached for any field not listed above, for example 25 or -1, and returns the
            // campaign's banner URL.
            default: {
                CampaignEx campaignEx = (CampaignEx) args.get(0);
                this.adSource.getClass();
                return campaignEx.getBannerUrl();
            }
        }
    }
}
