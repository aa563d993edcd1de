package com.zaldavik.drama;

public interface ResultFactory {
    /**
     * Creates a result from the given arguments.
     */
    Fetcher createResult(Object arg1, DecodeOptions arg2);
}
