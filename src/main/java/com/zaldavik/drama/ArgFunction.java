package com.zaldavik.drama;

import java.util.ArrayList;

/** A function applied to a list of arguments. */
public interface ArgFunction {
    Object apply(ArrayList list, ExecutionContext context);
}
