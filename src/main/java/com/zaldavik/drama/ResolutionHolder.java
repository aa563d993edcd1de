/*
 * List item that keeps one video resolution as given, assigned after the base constructor and a
 * ByteStringDecoder call have run.
 */
package com.zaldavik.drama;

import com.ss.ttvideoengine.Resolution;

public final class ResolutionHolder extends ListItem {
    public final Resolution resolution;

    public ResolutionHolder(Resolution resolution) {
        super();
        ByteStringDecoder.decode(new byte[]{}, ResolutionStringKey.KEY);
        this.resolution = resolution;
    }
}
