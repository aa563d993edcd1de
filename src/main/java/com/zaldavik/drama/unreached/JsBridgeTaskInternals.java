package com.zaldavik.drama.unreached;

import com.zaldavik.drama.*;
import android.text.TextUtils;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u2e0;
import java.nio.charset.Charset;
import java.util.Calendar;

/*
 * Kind 4 of JsBridgeTask and its scheduleRetry, moved here unchanged and excluded from the build: they read the
 * renamed ad-quality SDK class com.ironsource.adqualitysdk.sdk.i.u2e0 (its fields z2Z5z and z2z5Z and its method
 * z2Z5z()), which the served adquality-sdk 7.25.2 does not declare; its classes with a boolean field, a boolean method
 * and a list (i.ai, i.ax, i.dp, i.hv, i.ji, i.r...) keep those fields private.
 */
final class JsBridgeTask {
    public final void runTask() {
        switch (this.kind) {
            case 4: {
                // Downloads the remote payload, decrypts it and stores it with a timestamp
                String url = (String) this.first;
                FetchRequest request = (FetchRequest) this.second;
                String key = (String) this.third;
                FetchCallback callback = (FetchCallback) this.fourth;
                u2e0 monitor = ((ConfigFetcher) this.fifth).state.monitor;
                boolean ready;
                synchronized (monitor) {
                    ready = monitor.z2Z5z;
                }
                if (!ready) {
                    scheduleRetry(request, callback);
                } else {
                    try {
                        HttpResult result = HttpClient.get(url);
                        if (result != null && result.status.code == 200) {
                            String text = decryptPayload(result.body);
                            if (!Charset.forName(StringFog.decrypt("", "")).newEncoder().canEncode(text)) {
                                Logger.log(StringFog.decrypt("", ""),
                                        StringFog.decrypt("", "") + url + StringFog.decrypt("", ""),
                                        null, false);
                            } else if (!TextUtils.isEmpty(text)) {
                                KeyValueStore store = ((ConfigFetcher) this.fifth).store;
                                store.putString(key, text);
                                String timestampKey = key + StringFog.decrypt("", "");
                                store.putString(timestampKey, Long.toString(Calendar.getInstance().getTimeInMillis()));
                                TaskRunner.postToMain(new PairTask(13, callback, text));
                            }
                        } else if (!((ConfigFetcher) this.fifth).state.monitor.z2Z5z()) {
                            scheduleRetry(request, callback);
                        } else if (result != null) {
                            int code = result.status.code;
                            if ((code == 403 || code == 404) && url.contains(StringFog.decrypt("", ""))) {
                                request.enabled = false;
                                ((ConfigFetcher) this.fifth).fetch(request, callback);
                            }
                        }
                    } catch (Exception e) {
                        if (!((ConfigFetcher) this.fifth).state.monitor.z2Z5z()) {
                            scheduleRetry(request, callback);
                        } else {
                            Logger.log(StringFog.decrypt("", ""),
                                    TextConcat.concat("", "", url, new StringBuilder()), e, false);
                        }
                    }
                }
                return;
            }
        }
    }

    // Queues the fetch until the monitor is ready
    public void scheduleRetry(FetchRequest request, FetchCallback callback) {
        u2e0 monitor = ((ConfigFetcher) this.fifth).state.monitor;
        PendingFetch pending = new PendingFetch(this, request, callback, 1);
        synchronized (monitor) {
            monitor.z2z5Z.add(pending);
        }
    }
}
