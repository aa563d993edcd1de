// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves.
package com.ss.ttvideoengine.model;

public class VideoRef {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
}
