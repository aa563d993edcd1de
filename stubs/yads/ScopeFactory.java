// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

/** Makes the key of the SDK's coroutine scope. */
public class ScopeFactory {
    public static ScopeKey create(Object first, Object second) {
        return new ScopeKey();
    }
}
