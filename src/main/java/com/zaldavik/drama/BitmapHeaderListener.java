/*
 * Holds a target width, height and context and passes them to u$b.a when ImageDecoder reports an
 * image header. The decoder, image info and source from that callback go along with them, so u$b.a
 * can act once the header is known.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.graphics.ImageDecoder;

import com.opera.ads.o.u$b;

public final class BitmapHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int targetWidth;
    public final int targetHeight;
    public final Context context;

    /**
     * The constructor takes width, then context, then height. Callers must pass arguments in that
     * order, not width followed by height.
     */
    public BitmapHeaderListener(int targetWidth, Context context, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.context = context;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        int targetHeight = this.targetHeight;
        Context context = this.context;
        u$b.a(this.targetWidth, targetHeight, context, imageDecoder, imageInfo, source);
    }
}
