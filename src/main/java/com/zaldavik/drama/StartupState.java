/*
 * Holds process-wide startup timing and a file path that includes the current process id.
 */
package com.zaldavik.drama;

import android.os.SystemClock;

import java.io.File;

public abstract class StartupState {
   public static long pausedTime;
   /**
    * Set from uptimeMillis when the class is initialized, so it excludes deep sleep and marks
    * first use of the class rather than process start.
    */
   public static long startTime = SystemClock.uptimeMillis();
   /**
    * The path puts the current pid between two StringTable lookups.
    */
   public static final File pidFile = new File(StringTable.lookup("") + android.os.Process.myPid() + StringTable.lookup(""));
}
