/*
 * Glide target whose behaviour depends on type. With type 0, the target is a MediaSessionHolder,
 * and a loaded Bitmap is added to the session's current metadata. Otherwise, the target is a
 * coroutine continuation that receives the loaded Drawable; on load failure, only type 1 resumes
 * it, with null. Type and target are fixed at construction and must agree, since each branch casts
 * target to the class it expects.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.media.MediaMetadataCompat;


import kotlinx.coroutines.CancellableContinuationImpl;

public final class ImageTargetCallback extends SizedTarget {

    /**
     * 0 selects media-session handling; other values treat target as a
     * CancellableContinuationImpl.
     */
    public final int type;

    public final Object target;

    public ImageTargetCallback(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        switch (this.type) {
            case 0: {
                Bitmap bitmap = (Bitmap) obj;
                byte[] key = ByteKeys.key;
                byte[] decodeKey = ByteKeys.key;
                StringDecoder.xorDecode(new byte[]{29, 6, 66, 91, 65, 75, 12, 6}, decodeKey);
                MediaSessionHolder holder = (MediaSessionHolder) this.target;
                MediaMetadata mediaMetadata = ((android.media.session.MediaController) holder.session.getController().getMediaController()).getMetadata();
                // Copies the framework metadata (null stays null)
                MediaMetadataCompat metadataCompat = MediaMetadataCompat.fromMediaMetadata(mediaMetadata);
                // Missing metadata starts from an empty Bundle; otherwise a copy is edited, so the
                // original metadata bundle is not changed in place.
                Bundle bundle = metadataCompat == null ? new Bundle() : new Bundle(metadataCompat.getBundle());
                MediaSessionHolder.prepareBundle(bundle);
                String key2 = StringDecoder.xorDecode(new byte[0], decodeKey);
                // Rebuilds the metadata from the prepared bundle through a parcel
                Parcel parcel = Parcel.obtain();
                parcel.writeBundle(bundle);
                // Rewinds, so createFromParcel reads the bundle just written; without it, reading
                // would start past the data.
                parcel.setDataPosition(0);
                MediaMetadataCompat prepared = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
                // Recycled only after createFromParcel has finished reading from it.
                parcel.recycle();
                // putBitmap refuses keys that do not hold a Bitmap
                holder.updateMetadata(new MediaMetadataCompat.Builder(prepared).putBitmap(key2, bitmap).build());
                return;
            }
            default: {
                Drawable drawable = (Drawable) obj;
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(new byte[]{29, 6, 66, 91, 65, 75, 12, 6}, ByteKeys.key);
                CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.target;
                // Resumes only while active, so a continuation already cancelled or resumed is
                // left alone.
                if (cancellableContinuationImpl.isActive()) {
                    cancellableContinuationImpl.resumeWith(drawable);
                    return;
                }
                return;
            }
        }
    }

    private final void onLoadingPlaceholder(Drawable drawable) {
    }

    private final void onLoadFailedPlaceholder(Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        switch (this.type) {
        }
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        switch (this.type) {
            case 1:
                CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.target;
                if (cancellableContinuationImpl.isActive()) {
                    // Resuming with null tells the waiting coroutine that no drawable is coming.
                    cancellableContinuationImpl.resumeWith(null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
