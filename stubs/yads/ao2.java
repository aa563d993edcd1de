// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

/** Receiver of a loaded content object. */
public interface ao2 {
    void a(ak3 content);
}
