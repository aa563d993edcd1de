/*
 * Lists two product kinds, each carrying a lowercase string value.
 */
package com.zaldavik.drama;

public enum BillingProductType {
    INAPP("inapp"),
    SUBS("subs");

    public final String value;

    BillingProductType(String value) {
        this.value = value;
    }
}
