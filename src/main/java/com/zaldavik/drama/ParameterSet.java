package com.zaldavik.drama;

import java.util.Set;

import kotlin.jvm.functions.Function2;

/** A set of named parameters, each name with a list of values. */
public interface ParameterSet {
    /** The name and values of each parameter. */
    Set entries();

    boolean isEmpty();

    /** Whether names are matched regardless of case. */
    boolean isDefault();

    /** Calls the function with each name and its values. */
    void invokeWith(Function2 function2);
}
