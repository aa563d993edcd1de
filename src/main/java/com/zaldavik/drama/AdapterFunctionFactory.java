package com.zaldavik.drama;

import java.util.ArrayList;

/**
 * Moloco's hook functions for the ad quality monitor ({@link MolocoAdapter#createFunctions}), by kind. What each
 * reads of Moloco's ads is not in the tree, so each answers nothing.
 */
public final class AdapterFunctionFactory implements ArgFunction {
    public final MolocoAdapter owner;
    public final int kind;

    public AdapterFunctionFactory(MolocoAdapter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        return null;
    }
}
