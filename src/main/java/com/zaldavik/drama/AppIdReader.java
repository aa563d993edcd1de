/*
 * Expression function that takes its first argument as a configuration object and returns its d
 * field, while the stored ImpressionSource is only dereferenced. An empty argument list throws
 * IndexOutOfBoundsException.
 */
package com.zaldavik.drama;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class AppIdReader implements ArgFunction {
    public final ImpressionSource provider;

    public AppIdReader(ImpressionSource impressionSource) {
        this.provider = impressionSource;
    }

    @Override
    public final Object apply(ArrayList layers, ExecutionContext ctx) {
        ImpressionSource impressionSource = this.provider;
        com.fyber.fairbid.jb config = (com.fyber.fairbid.jb) layers.get(0);
        impressionSource.getClass();
        return config.d;
    }
}
