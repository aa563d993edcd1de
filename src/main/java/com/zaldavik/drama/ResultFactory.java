package com.zaldavik.drama;

public interface ResultFactory {
    /**
     * Creates a result from the given arguments.
     */
    FactoryResult createResult(Object arg1, J60State arg2);
}
