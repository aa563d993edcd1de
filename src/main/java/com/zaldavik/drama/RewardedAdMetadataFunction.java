package com.zaldavik.drama;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

/**
 * ArgFunction that retrieves the ad metadata from a Google Mobile Ads RewardedVideoAd.
 */
public final class RewardedAdMetadataFunction implements ArgFunction {
    public final AdHolder holder;

    /**
     * Constructs a new RewardedAdMetadataFunction with the associated AdHolder.
     * @param ah the owning AdHolder
     */
    public RewardedAdMetadataFunction(AdHolder ah) {
        this.holder = ah;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext vb) {
        // Cast first argument to RewardedVideoAd and get its ad metadata
        holder.getClass();
        RewardedVideoAd videoAd = (RewardedVideoAd) ArgUtils.getArgAs(args, 0, RewardedVideoAd.class);
        return videoAd.getAdMetadata();
    }
}
