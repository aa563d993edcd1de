package com.zaldavik.drama;

/** HTTP method of a submit action's request; value is its JSON name. */
public enum HttpMethod2 {
    GET("get"),
    POST("post"),
    PUT("put"),
    PATCH("patch"),
    DELETE("delete"),
    HEAD("head"),
    OPTIONS("options");

    public final String value;

    HttpMethod2(String value) {
        this.value = value;
    }
}
