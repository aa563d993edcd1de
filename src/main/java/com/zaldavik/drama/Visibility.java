package com.zaldavik.drama;

/** Visibility of an element; jsonValue is its JSON name. */
public enum Visibility {
    VISIBLE("visible"),
    INVISIBLE("invisible"),
    GONE("gone");

    public static final PropertyNames converter = PropertyNames.Companion.getPropertyNamesZ();
    public static final PropertyNames CONVERTER = converter;
    public static final PropertyNames TO_STRING = PropertyNames.Companion.getPropertyNamesAa();

    public final String jsonValue;

    Visibility(String jsonValue) {
        this.jsonValue = jsonValue;
    }
}
