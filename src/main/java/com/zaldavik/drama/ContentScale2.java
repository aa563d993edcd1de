package com.zaldavik.drama;

/** Change that triggers a transition; jsonValue is its JSON name. */
public enum ContentScale2 {
    NONE("none"),
    DATA_CHANGE("data_change"),
    STATE_CHANGE("state_change"),
    ANY_CHANGE("any_change");

    public final String jsonValue;

    ContentScale2(String jsonValue) {
        this.jsonValue = jsonValue;
    }
}
