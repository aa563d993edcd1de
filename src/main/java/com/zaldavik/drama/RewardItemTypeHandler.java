/*
 * Returns the type of the RewardItem passed as the first argument.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

public final class RewardItemTypeHandler implements ArgFunction {
    public final AdHolder owner;

    public RewardItemTypeHandler(AdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        Class<RewardItem> type = RewardItem.class;
        // ArgUtils.getArg fetches index 0 and is given RewardItem.class for the lookup, where the
        // sibling handlers cast the argument directly.
        RewardItem item = (RewardItem) ArgUtils.getArg(args, 0, type);

        return item.getType();
    }
}
