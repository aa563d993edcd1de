package com.zaldavik.drama;

import java.util.List;

/**
 * The predicate a script search runs with (ReflectHelper.queryAll: mode 0, queryOne: mode 1): it keeps the search,
 * the script's responder and context and the further arguments. The spec names no script handle to ask, so no
 * node matches.
 */
public final class QueryCallback extends RequestSource implements MatchPredicate {
    public final QuerySpec spec;
    public final BridgeResponder responder;
    public final BridgeContext context;
    public final List args;
    public final int mode;

    public QueryCallback(QuerySpec spec, BridgeResponder responder, BridgeContext context, List args, int mode) {
        this.spec = spec;
        this.responder = responder;
        this.context = context;
        this.args = args;
        this.mode = mode;
    }

    @Override
    public boolean match(MarkerInterface3 node) {
        return false;
    }
}
