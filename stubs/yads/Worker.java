// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class Worker {
    public static void start(yads.Worker a0) { }
    public static void resume(yads.Worker a0) { }
    public static void pause(yads.Worker a0) { }
    public static void stop(yads.Worker a0) { }
}
