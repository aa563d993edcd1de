package com.zaldavik.drama;

/** How a scrolling container moves; apiName is its JSON name. */
public enum ScrollMode {
    PAGING("paging"),
    DEFAULT("default");

    public final String apiName;

    ScrollMode(String apiName) {
        this.apiName = apiName;
    }
}
