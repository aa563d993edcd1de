package com.zaldavik.drama;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Disk-cache key of a transformed resource ({@link CacheLoadGenerator}): the source key with the signature, the target
 * size, the transformation, the resource class and the options.
 */
public final class LoadKey implements CharsetConstants {
    public final Object pool;
    public final CharsetConstants sourceKey;
    public final CharsetConstants signature;
    public final int width;
    public final int height;
    public final Transformer2 transformation;
    public final Class resourceClass;
    public final EncodeOptions options;

    public LoadKey(Object pool, CharsetConstants sourceKey, CharsetConstants signature, int width, int height,
                   Transformer2 transformation, Class resourceClass, EncodeOptions options) {
        this.pool = pool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.resourceClass = resourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LoadKey)) {
            return false;
        }
        LoadKey other = (LoadKey) obj;
        return this.width == other.width && this.height == other.height
                && Objects.equals(this.transformation, other.transformation)
                && this.resourceClass.equals(other.resourceClass) && this.sourceKey.equals(other.sourceKey)
                && Objects.equals(this.signature, other.signature) && Objects.equals(this.options, other.options);
    }

    @Override
    public int hashCode() {
        int hash = (((this.sourceKey.hashCode() * 31) + Objects.hashCode(this.signature)) * 31 + this.width) * 31 + this.height;
        hash = hash * 31 + Objects.hashCode(this.transformation);
        hash = hash * 31 + this.resourceClass.hashCode();
        return hash * 31 + Objects.hashCode(this.options);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ByteBuffer.allocate(8).putInt(this.width).putInt(this.height).array());
        if (this.signature != null) {
            this.signature.updateDigest(messageDigest);
        }
        this.sourceKey.updateDigest(messageDigest);
        if (this.transformation != null) {
            this.transformation.updateDiskCacheKey(messageDigest);
        }
        messageDigest.update(this.resourceClass.getName().getBytes(StandardCharsets.UTF_8));
    }
}
