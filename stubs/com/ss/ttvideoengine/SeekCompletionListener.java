// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
