/*
 * Returns the type field of the myTarget Reward passed as the first argument.
 */
package com.zaldavik.drama;

import com.my.target.ads.Reward;

import java.util.ArrayList;

public final class RewardTypeHandler implements ArgFunction {
    public final MyTargetAdapter owner;

    public RewardTypeHandler(MyTargetAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        // A null first argument makes the field read throw NullPointerException.
        Reward reward = (Reward) args.get(0);

        return reward.type;
    }
}
