/*
 * Adapts an ArgFunction call to a RewardVideoAD: apply casts the first argument and returns its
 * reward ad type, ignoring the context.
 */
package com.zaldavik.drama;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;

public final class RewardTypeGetter implements ArgFunction {
    public final AdRequestHandler2 rewardHandler;

    public RewardTypeGetter(AdRequestHandler2 rewardHandler) {
        this.rewardHandler = rewardHandler;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        // An empty list or a first element of another type makes this cast or get throw.
        RewardVideoAD ad = (RewardVideoAD) args.get(0);
        this.rewardHandler.getClass();
        return ad.getRewardAdType();
    }
}
