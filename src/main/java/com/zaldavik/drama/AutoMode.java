/*
 * Lists two modes, NONE and AUTO, each carrying its string value, plus two ValueConverter
 * constants.
 */
package com.zaldavik.drama;

public enum AutoMode {
    NONE("none"), AUTO("auto");
    
    public static final ValueConverter AUTO_CHECK = ValueConverter.TO_JSON;
    public static final ValueConverter NONE_CHECK = ValueConverter.FROM_JSON;
    public final String value;

    private AutoMode(String value) {
        this.value = value;
    }
}
