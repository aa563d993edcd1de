// Stand-in for TTVideoEngine (com.ss.ttvideoengine, EventSaver), which no registry serves: only the
// members the app calls; the engine's internal strategies are not here, so they change nothing.
package com.ss.ttvideoengine.log;

import android.content.Context;

public class EventSaver {
    public static void z2Z5z(EventSaver s, Context context) {
    }

    public static void z2z5Z(EventSaver s, String event) {
    }
}
