// Stand-in for AdMaster SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package cc.admaster.android;

public enum m4 {
    ;

    public static class LevelDebug {
        public static int ordinal() { return 0; }
    }

    public static class LevelError {
        public static int ordinal() { return 0; }
    }

    public static class LevelInfo {
        public static int ordinal() { return 0; }
    }

    public static class LevelNone {
        public static int ordinal() { return 0; }
    }

    public static class LevelWarning {
        public static int ordinal() { return 0; }
    }
}
