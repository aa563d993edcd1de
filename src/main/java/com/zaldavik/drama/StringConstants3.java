/*
 * Two string constants, each computed once through StringFog.decrypt when the class is first
 * initialized.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringConstants3 {

    public static final String firstConstant = StringFog.decrypt("", "");
    public static final String secondConstant = StringFog.decrypt("", "");

}
