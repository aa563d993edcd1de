package com.zaldavik.drama;

/** Type of a value; apiName is its JSON name. */
public enum ValueKind {
    STRING("string"),
    INTEGER("integer"),
    NUMBER("number"),
    BOOLEAN("boolean"),
    DATETIME("datetime"),
    COLOR("color"),
    URL("url"),
    DICT("dict"),
    ARRAY("array");

    public final String apiName;

    ValueKind(String apiName) {
        this.apiName = apiName;
    }
}
