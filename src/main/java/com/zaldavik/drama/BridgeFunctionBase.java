/*
 * Abstract base extending ArgUtils whose static initializer runs five StringFog.decrypt calls
 * once, when the class is first loaded.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class BridgeFunctionBase extends ArgUtils {
    // The decrypted values are discarded
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
