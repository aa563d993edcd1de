/*
 * Defers an ad revenue report: when run, it passes the captured handler and revenue object to a
 * static ActivityHandler method selected by kind.
 */
package com.zaldavik.drama;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustAdRevenue;

public final class AdjustAdRevenueTask implements Runnable {
    public final int kind;
    public final ActivityHandler handler;
    public final AdjustAdRevenue revenue;

    public AdjustAdRevenueTask(ActivityHandler activityHandler, AdjustAdRevenue adjustAdRevenue, int kind) {
        this.kind = kind;
        this.handler = activityHandler;
        this.revenue = adjustAdRevenue;
    }

    @Override
    public final void run() {
        // Kind 0 calls z2zZ. Any other kind calls Z55Z2.
        switch (kind) {
            case 0 -> ActivityHandler.z2zZ(handler, revenue);
            default -> ActivityHandler.Z55Z2(handler, revenue);
        }
    }
}
