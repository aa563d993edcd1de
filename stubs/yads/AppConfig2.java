// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

import android.content.Context;

/** The SDK's configuration as ScopedAppContext holds it: its context. */
public class AppConfig2 {
    public Context context;
}
