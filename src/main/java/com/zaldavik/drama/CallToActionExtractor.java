/*
 * Returns the call-to-action view of the native content ad view given as the first argument.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class CallToActionExtractor implements ArgFunction {
    public final ContentAdMapper mapper;

    public CallToActionExtractor(ContentAdMapper contentAdMapper) {
        this.mapper = contentAdMapper;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        Class<NativeContentAdView> viewClass = NativeContentAdView.class;
        this.mapper.getClass();
        // ArgUtils.getArg is asked for argument 0 as a NativeContentAdView, and its result is cast
        // to that type before the view is read.
        return ((NativeContentAdView) ArgUtils.getArg(arrayList, 0, viewClass)).getCallToActionView();
    }
}
