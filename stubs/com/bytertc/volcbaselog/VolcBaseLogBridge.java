// Stand-in for BytePlus VolcBaseLog (com.bytertc.volcbaselog): the native log engine is absent, so callbacks go nowhere.
package com.bytertc.volcbaselog;

import java.util.HashMap;

public final class VolcBaseLogBridge {
    public static final HashMap<Object, Object> z2zz = new HashMap<>();

    private VolcBaseLogBridge() {
    }

    public static void callback(int callbackId) {
    }

    public static void callback1(int callbackId, int responseCode, String body) {
    }
}
