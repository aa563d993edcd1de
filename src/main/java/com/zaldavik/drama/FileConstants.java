/*
 * Holds defaultIndex, set to 0; the separatorChar read in the static block is discarded.
 */
package com.zaldavik.drama;

import java.io.File;

public abstract class FileConstants {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        char separatorChar = File.separatorChar;
    }
}
