/*
 * Runnable holding a manager, a flag and a mode; run passes the manager and the flag to one of
 * four static StrategyManager1 methods, chosen by mode.
 */
package com.zaldavik.drama;

import com.ss.ttvideoengine.strategy.StrategyManager1;

public final class StrategyTask implements Runnable {
    public final int mode;
    public final StrategyManager1 manager;
    public final boolean enabled;

    /**
     * Parameters arrive as manager, flag, mode, which differs from the field order.
     */
    public StrategyTask(StrategyManager1 manager, boolean z, int i) {
        this.mode = i;
        this.manager = manager;
        this.enabled = z;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean z = this.enabled;
        StrategyManager1 strategyManager1 = this.manager;
        // Modes 0, 1 and 2 each select their own method, and any other value, including negatives,
        // falls to Z2Z2. For example, mode 2 calls ZZZ2Z(manager, enabled).
        switch (i) {
            case 0:
                StrategyManager1.Z2Z5(strategyManager1, z);
                return;
            case 1:
                StrategyManager1.Z55Z5(strategyManager1, z);
                return;
            case 2:
                StrategyManager1.ZZZ2Z(strategyManager1, z);
                return;
            default:
                StrategyManager1.Z2Z2(strategyManager1, z);
                return;
        }
    }
}
