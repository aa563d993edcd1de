/*
 * Returns the ext proto list of the Banner message at args.get(0). The stored provider is only
 * dereferenced through getClass(), so a null provider throws before the list is read.
 */
package com.zaldavik.drama;

import com.explorestack.protobuf.adcom.Ad.Display.Banner;

import java.util.ArrayList;

public final class BannerExtProtoExtractor implements ArgFunction {
    public final AdObjectProvider source;

    public BannerExtProtoExtractor(AdObjectProvider provider) {
        this.source = provider;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        Banner banner = (Banner) args.get(0);
        AdObjectProvider provider = this.source;
        provider.getClass();

        return banner.getExtProtoList();
    }
}
