package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds the arguments a script hook of the ad-quality monitor is called with: the values of the event, in order. */
public final class ArgumentBuilder {
    public static ArrayList build(ArgumentBuilder builder, List arguments, Object[] values) {
        return new ArrayList(Arrays.asList(values));
    }
}
