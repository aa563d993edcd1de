// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class ah0 {
    public static void b(kotlin.jvm.internal.Ref.ObjectRef a0) { }
}
