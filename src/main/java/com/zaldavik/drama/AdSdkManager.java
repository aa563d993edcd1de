/*
 * Holds one lazily built SdkCore behind a lock. The first initialize call hashes the app id and
 * pairs it with the ad-quality SDK version in an SdkConfig. It then registers an adapter module
 * under key 1, runs init with the context, and only then publishes the core. reset clears the core
 * and the shared SdkState so that a later initialize builds everything again.
 */
package com.zaldavik.drama;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

public final class AdSdkManager {

    public static final String adapterSpec;

    public static final AdSdkManager INSTANCE;

    public final Object lock;

    /**
     * Volatile and assigned only after core.init returns, so a reader outside the lock never sees
     * a core that has not been initialized.
     */
    public volatile SdkCore sdk;

    static {
        adapterSpec = StringFog.decrypt("", "");
        INSTANCE = new AdSdkManager();
    }

    public AdSdkManager() {
        this.lock = new Object();
    }

    public final void initialize(final Context context, final String appId) {
        synchronized (this.lock) {
            // Repeat calls do nothing until reset sets sdk back to null.
            if (this.sdk == null) {
                final String inputStr = appId;
                final String appIdHash = ListUnwrapper.digestHex(inputStr);
                final SdkConfig config = new SdkConfig(IronSourceAdQuality.getSDKVersion(), appIdHash);
                final SdkCore core = new SdkCore(config);
                // 在键 1 下注册适配器
                final AdQualityModule adapter = AdQualityModule.create(adapterSpec);
                ((ConcurrentHashMap) core.registry.modules).put(1, adapter);
                core.init(context);
                this.sdk = core;
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            this.sdk = null;
            SdkState state = SdkState.INSTANCE;
            // SdkState is locked while this.lock is held, so the two resets happen together as one
            // step for any code that takes the same locks.
            synchronized (state) {
                state.config = null;
                state.initialized = false;
            }
        }
    }
}
