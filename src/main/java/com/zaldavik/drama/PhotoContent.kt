package com.zaldavik.drama

import android.graphics.Bitmap
import android.net.Uri

/** Photos to share, each given as a bitmap or as an image uri ([CommonUtils.getPhotoUrls]). */
class PhotoContent(@JvmField val photos: List<Photo?>?) {
    class Photo(@JvmField val bitmap: Bitmap?, @JvmField val imageUri: Uri?)
}
