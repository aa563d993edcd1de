// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public interface IVideoModel {
    Resolution[] getSupportResolutions();
}
