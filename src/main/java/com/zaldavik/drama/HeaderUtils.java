package com.zaldavik.drama;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/** Helpers of {@link Headers} and {@link ParameterSet}. */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /** Calls action with each header's name and its value (or list of values), in entries() order. */
    public static void forEachEntry(Headers headers, Function2 action) {
        forEachEntry(headers.entries(), action);
    }

    /** Calls action with each parameter's name and its values, in entries() order. */
    public static void forEachEntry(ParameterSet parameters, Function2 action) {
        forEachEntry(parameters.entries(), action);
    }

    private static void forEachEntry(Set entries, Function2 action) {
        for (Object o : entries) {
            Map.Entry entry = (Map.Entry) o;
            action.invoke(entry.getKey(), entry.getValue());
        }
    }
}
