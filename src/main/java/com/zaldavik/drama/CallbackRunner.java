/*
 * Runs one of three actions against an AdQualityManager, chosen by the mode fixed at construction.
 * Modes 0 and 1 post an IndexedAction with index 18 over the manager's protocol value store to the
 * main thread, then send an event with an empty JSON payload. Any other mode initializes the
 * manager; if that throws, it logs the failure and reports it back through onInitializeFailed.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class CallbackRunner extends SafeRunnable {

    public final int mode;
    public final AdQualityManager target;

    public CallbackRunner(AdQualityManager manager, int i) {
        this.mode = i;
        this.target = manager;
    }

    @Override
    public final void runTask() {
        // Cases 0 and 1 follow the same steps and differ only in the decrypted key and event name
        // strings.
        switch (this.mode) {
            case 0: {
                AdQualityManager manager = this.target;
                ProtocolValueStore store = manager.protocolValues;
                String key = StringFog.decrypt("", "");
                MainThreadExecutor.post(new IndexedAction(18, store, key));
                manager.sendEvent(StringFog.decrypt("", ""), new JSONObject(), null, null);
                return;
            }
            case 1: {
                AdQualityManager manager2 = this.target;
                ProtocolValueStore store2 = manager2.protocolValues;
                String key2 = StringFog.decrypt("", "");
                MainThreadExecutor.post(new IndexedAction(18, store2, key2));
                manager2.sendEvent(StringFog.decrypt("", ""), new JSONObject(), null, null);
                return;
            }
            default:
                try {
                    AdQualityManager.initialize(this.target);
                    return;
                } catch (Throwable unused) {
                    String decrypt = StringFog.decrypt("", "");
                    StringFog.decrypt("", "");
                    Logger4.log(decrypt, decrypt, null, true);
                    AdQualityManager.onInitializeFailed(this.target);
                    return;
                }
        }
    }
}
