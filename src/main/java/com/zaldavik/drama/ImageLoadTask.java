/*
 * Runnable that applies a bitmap to an image view only when run, so the work can be posted and run
 * later; the mode fixed at construction chooses one of five static helpers.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageLoadTask implements Runnable {
    /**
     * Fixed per task, so a task runs the same helper every time.
     */
    public final int mode;
    public final Bitmap bitmap;
    public final ImageView imageView;

    /**
     * Always uses mode 0; the view comes first here but second in the three-argument constructor.
     */
    public ImageLoadTask(ImageView imageView, Bitmap bitmap) {
        this.mode = 0;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    public ImageLoadTask(Bitmap bitmap, ImageView imageView, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The mode selects which library helper applies the bitmap to the view.
        switch (this.mode) {
            case 0:
                ImageViewUtils.z2zz(this.bitmap, this.imageView);
                break;
            case 1:
                com.mbridge.msdk.config.dynamic.utils.image.b.Z522Z(this.bitmap, this.imageView);
                break;
            case 2:
                com.mbridge.msdk.config.dynamic.utils.image.b.zZ5Z5(this.bitmap, this.imageView);
                break;
            case 3:
                com.mbridge.msdk.config.dynamic.utils.image.b.z2Z5z(this.bitmap, this.imageView);
                break;
            // Any mode other than 0 to 3, for example 4, 7 or -1, ends up here.
            default:
                com.mbridge.msdk.config.dynamic.utils.image.b.z2z5Z(this.bitmap, this.imageView);
                break;
        }
    }
}
