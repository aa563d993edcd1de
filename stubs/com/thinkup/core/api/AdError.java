// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.core.api;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    /** Code of the "no fill" answer. */
    public static final String NO_FILL = "4001";

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The answer every load of this stand-in gives, posted to the main thread as the SDK answers there. */
    public static void postNoFill(java.util.function.Consumer<AdError> listener) {
        AdError error = new AdError(NO_FILL, "No fill");
        new Handler(Looper.getMainLooper()).post(() -> listener.accept(error));
    }
}
