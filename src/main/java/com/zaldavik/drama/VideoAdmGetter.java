package com.zaldavik.drama;

import java.util.ArrayList;

/**
 * Returns the adm value of the Ad.Video in argument 0 through the ArgFunction call shape. The
 * owner is only null-checked.
 */
public final class VideoAdmGetter implements ArgFunction {
    public final AdObjectProvider owner;

    public VideoAdmGetter(AdObjectProvider adObjectProvider) {
        this.owner = adObjectProvider;
    }

    @Override // com.zaldavik.drama.ArgFunction
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        com.explorestack.protobuf.adcom.Ad.Video video = (com.explorestack.protobuf.adcom.Ad.Video) arrayList.get(0);
        this.owner.getClass();
        return video.getAdm();
    }
}
