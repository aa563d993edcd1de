package com.zaldavik.drama;

import java.util.List;

/**
 * A search of the monitor's scripts (ReflectHelper.queryAll/queryOne): {@link #factory} builds its rules
 * (ExecutionContext.prepareRequest) from the callback, the class names to walk ({@link #scope}) and the depth
 * ({@link #options}).
 */
public final class QuerySpec {
    public ExecutionContext factory;
    public List scope;
    public int options;
}
