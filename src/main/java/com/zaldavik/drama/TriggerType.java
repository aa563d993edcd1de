package com.zaldavik.drama;

/**
 * Trigger type enumeration.
 * Contains two enumeration items ON_CONDITION and ON_VARIABLE.
 */
public enum TriggerType {
    ON_CONDITION("on_condition"),
    ON_VARIABLE("on_variable");

    public final String jsonValue;

    public static final PropertyNames CONDITION_TARGET = PropertyNames.CONDITION_TARGET;
    public static final PropertyNames VARIABLE_TARGET = PropertyNames.VARIABLE_TARGET;

    TriggerType(String str) {
        this.jsonValue = str;
    }
}
