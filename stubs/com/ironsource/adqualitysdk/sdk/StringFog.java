// Stand-in for the string decoder that the tree calls as com.ironsource.adqualitysdk.sdk.StringFog
// (it is not part of the served adquality-sdk). A missing decoder decodes nothing: it returns the
// text it is given.
package com.ironsource.adqualitysdk.sdk;

public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String data, String key) {
        return data;
    }
}
