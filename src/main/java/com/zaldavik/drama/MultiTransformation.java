package com.zaldavik.drama;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

/** Several transformations applied one after another, standing as one. */
public final class MultiTransformation implements Transformer2 {
    public final Collection<Transformer2> transformations;

    public MultiTransformation(Transformer2... transformations) {
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public ValueSource transform(Context context, ValueSource resource, int width, int height) {
        ValueSource previous = resource;
        for (Transformer2 transformation : transformations) {
            ValueSource transformed = transformation.transform(context, previous, width, height);
            // An intermediate result that the next step replaced goes back to its pool.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.reset();
            }
            previous = transformed;
        }
        return previous;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformer2 transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MultiTransformation && transformations.equals(((MultiTransformation) other).transformations);
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
