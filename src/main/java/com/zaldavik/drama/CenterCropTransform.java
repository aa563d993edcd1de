package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

/**
 * Center crop image transform.
 * Scales the source image so that it covers the target size and keeps the centered part.
 * 中心裁剪图像转换。
 * 缩放源图像使其覆盖目标尺寸，并保留居中的部分。
 */
public final class CenterCropTransform extends BitmapTransformation {

    /**
     * Transform ID bytes, used for digest identification.
     * 变换ID的字节，用于消息摘要识别。
     */
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(com.bumptech.glide.load.Key.CHARSET);

    /**
     * Determines if the given object is equal to this CenterCrop.
     * 确定给定的对象是否等于此 CenterCrop。
     */
    @Override
    public final boolean equals(Object obj) {
        boolean eq = obj instanceof CenterCropTransform;
        return eq;
    }

    /**
     * Returns the hash code for this CenterCrop.
     * 返回此 CenterCrop 的哈希码。
     */
    @Override
    public final int hashCode() {
        return -599754482;
    }

    /**
     * Updates the provided message digest with the ID bytes.
     * 使用 ID 字节更新提供的消息摘要。
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    /**
     * Crops the source bitmap to match the target width and height, centering the crop area.
     * 裁剪源位图以匹配目标宽度和高度，居中裁剪区域。
     */
    @Override
    public final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint paint = TransformHelper.paint;
        if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight) {
            float xOffset = 0.0F;
            float yOffset;
            float finalScale;

            Matrix matrix = new Matrix();
            if (toTransform.getWidth() * outHeight > toTransform.getHeight() * outWidth) {
                finalScale = (float)outHeight / toTransform.getHeight();
                xOffset = (outWidth - toTransform.getWidth() * finalScale) * 0.5F;
                yOffset = 0.0F;
            } else {
                finalScale = (float)outWidth / toTransform.getWidth();
                yOffset = (outHeight - toTransform.getHeight() * finalScale) * 0.5F;
            }

            matrix.setScale(finalScale, finalScale);
            matrix.postTranslate((float)((int)(xOffset + 0.5F)), (float)((int)(yOffset + 0.5F)));
            Bitmap.Config config;
            if (toTransform.getConfig() != null) {
                config = toTransform.getConfig();
            } else {
                config = Bitmap.Config.ARGB_8888;
            }

            Bitmap result = pool.get(outWidth, outHeight, config);
            result.setHasAlpha(toTransform.hasAlpha());
            TransformHelper.applyMatrix(toTransform, result, matrix);
            return result;
        } else {
            return toTransform;
        }
    }
}
