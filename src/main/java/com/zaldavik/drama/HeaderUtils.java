package com.zaldavik.drama;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/** Helpers of {@link Headers} and {@link ParameterSet}. */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /** Calls action with each header's name and its value (or list of values), in entries() order. */
    public static void forEachEntry(Headers headers, Function2 action) {
        for (Object o : headers.entries()) {
            Map.Entry entry = (Map.Entry) o;
            action.invoke(entry.getKey(), entry.getValue());
        }
    }

    /** Calls action with each parameter's name and its values, in entries() order. */
    public static void forEachEntry(ParameterSet parameters, Function2 action) {
        for (Object o : parameters.entries()) {
            Map.Entry entry = (Map.Entry) o;
            action.invoke(entry.getKey(), entry.getValue());
        }
    }
}
