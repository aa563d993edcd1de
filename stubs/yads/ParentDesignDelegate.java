// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// The delegate of a design's parent view; nothing calls a member of it.
package yads;

public class ParentDesignDelegate {
}
