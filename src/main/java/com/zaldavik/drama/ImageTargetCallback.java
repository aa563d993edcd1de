package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.media.MediaMetadataCompat;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ImageTargetCallback extends SizedTarget {

    public final int type;

    public final Object target;

    public ImageTargetCallback(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onBitmapLoaded(Object obj) {
        switch (this.type) {
            case 0: {
                Bitmap bitmap = (Bitmap) obj;
                byte[] key = ByteKeys.key;
                byte[] decodeKey = ByteKeys.key;
                StringDecoder.xorDecode(new byte[]{29, 6, 66, 91, 65, 75, 12, 6}, decodeKey);
                MediaSessionHolder holder = (MediaSessionHolder) this.target;
                MediaMetadata mediaMetadata = holder.session.controller.mediaController.getMetadata();
                MediaMetadataCompat metadataCompat;
                if (mediaMetadata != null) {
                    ArrayMap keyTypes = MediaMetadataCompat.ZZz55;
                    // Copy the framework metadata through a parcel
                    Parcel parcel = Parcel.obtain();
                    mediaMetadata.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    metadataCompat = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    metadataCompat.Z2Z = mediaMetadata;
                } else {
                    metadataCompat = null;
                }
                Bundle bundle = new Bundle(metadataCompat.zz5z2);
                MediaSessionHolder.prepareBundle(bundle);
                String key2 = StringDecoder.xorDecode(new byte[0], decodeKey);
                SimpleArrayMap<String, Integer> simpleArrayMap = MediaMetadataCompat.ZZz55;
                if (simpleArrayMap.containsKey(key2) && simpleArrayMap.get(key2).intValue() != 2) {
                    throw new IllegalArgumentException(StringHelper.join("The ", key2, " key cannot be used to put a Bitmap"));
                }
                bundle.putParcelable(key2, bitmap);
                holder.updateMetadata(new MediaMetadataCompat(bundle));
                return;
            }
            default: {
                Drawable drawable = (Drawable) obj;
                byte[] key = ByteKeys.key;
                StringDecoder.xorDecode(new byte[]{29, 6, 66, 91, 65, 75, 12, 6}, ByteKeys.key);
                CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.target;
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
    public final void onPrepareLoad(Drawable drawable) {
        switch (this.type) {
        }
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        switch (this.type) {
            case 1:
                CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.target;
                if (cancellableContinuationImpl.isActive()) {
                    cancellableContinuationImpl.resumeWith(null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
