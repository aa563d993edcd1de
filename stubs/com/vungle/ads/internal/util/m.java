// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.util;

public interface m {
    default java.lang.Object a(java.lang.Object a0) { return null; }
    default java.io.ObjectInputStream a(java.io.InputStream a0) throws java.io.IOException { return null; }
    java.lang.reflect.Constructor a_5() throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException,
            java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException;
    default org.json.JSONObject a(org.json.JSONObject a0, org.json.JSONObject a1) { return null; }
    default yads.dq a(android.os.Bundle a0) { return null; }
    default void a(java.lang.Object a0, yads.yt0 a1) { }
    default boolean a(int a0, int a1, int a2, int a3, int a4) { return false; }
    default boolean a(android.database.sqlite.SQLiteDatabase a0) { return false; }
    default yads.vo0[] a() { return null; }
    java.lang.Object apply(java.lang.Object a0);
}
