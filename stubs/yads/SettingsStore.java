// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

import android.content.Context;

/** The SDK's settings store over its application context and configuration; keeps what it is given. */
public class SettingsStore {
    public final Context context;
    public final AppConfig2 config;

    public SettingsStore(Context context, AppConfig2 config) {
        this.context = context;
        this.config = config;
    }
}
