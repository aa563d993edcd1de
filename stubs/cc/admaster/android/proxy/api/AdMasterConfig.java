// Stand-in for the AdMaster SDK's start-up config (not served): declares just the members the app
// calls, under the names it calls them. No ad network runs behind it; starting it reports success
// to the listener and serves nothing.
package cc.admaster.android.proxy.api;

import android.content.Context;

public class AdMasterConfig {
    private final Context context;
    private final String appId;
    private final InitListener listener;

    AdMasterConfig(Context context, String appId, InitListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    /** Starts the SDK. */
    public void init() {
        if (listener != null) listener.success();
    }

    /** Starts the SDK (the name the app's dispatcher calls). */
    public Object b() {
        init();
        return null;
    }

    public static class Builder {
        private InitListener listener;

        public Builder setAdMasterInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public AdMasterConfig build(Context context, String appId) {
            return new AdMasterConfig(context, appId, listener);
        }
    }

    public interface InitListener {
        void fail(int code, String message);
        void success();
    }
}
