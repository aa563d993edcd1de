package com.zaldavik.drama;

/** Alignment along an axis; apiName is its JSON name. */
public enum Alignment {
    START("start"),
    CENTER("center"),
    END("end");

    public final String apiName;

    Alignment(String apiName) {
        this.apiName = apiName;
    }
}
