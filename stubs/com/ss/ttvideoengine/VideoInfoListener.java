// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

public interface VideoInfoListener {
    boolean onFetchedVideoInfo(VideoModel videoModel);
}
