// ImageTargetCallback's kind 0, moved here unchanged out of the build: the media notification's artwork target
// (MediaSessionHolder exists nowhere in the tree, and nothing builds an ImageTargetCallback of kind 0; the class
// stays as the Glide target ResponseCallback clears). These lines stood as the first case of onResourceReady's switch.
package com.zaldavik.drama;

final class ImageTargetCallbackUnreached {
    private ImageTargetCallbackUnreached() {}
/*
            case 0: {
                Bitmap bitmap = (Bitmap) obj;
                byte[] key = ByteKeys.key;
                byte[] decodeKey = ByteKeys.key;
                StringDecoder.xorDecode(new byte[]{29, 6, 66, 91, 65, 75, 12, 6}, decodeKey);
                MediaSessionHolder holder = (MediaSessionHolder) this.target;
                MediaMetadata mediaMetadata = holder.session.controller.mediaController.getMetadata();
                // Copies the framework metadata (null stays null)
                MediaMetadataCompat metadataCompat = MediaMetadataCompat.fromMediaMetadata(mediaMetadata);
                Bundle bundle = new Bundle(metadataCompat.getBundle());
                MediaSessionHolder.prepareBundle(bundle);
                String key2 = StringDecoder.xorDecode(new byte[0], decodeKey);
                // Rebuilds the metadata from the prepared bundle through a parcel
                Parcel parcel = Parcel.obtain();
                parcel.writeBundle(bundle);
                parcel.setDataPosition(0);
                MediaMetadataCompat prepared = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                // putBitmap refuses keys that do not hold a Bitmap
                holder.updateMetadata(new MediaMetadataCompat.Builder(prepared).putBitmap(key2, bitmap).build());
                return;
            }
*/
}
