/*
 * Key object made of eight ints, an enabled flag, optional extras and entries, and three Class
 * fields, compared field by field. trackVisited and arrayMinDepth take no part in equals or
 * hashCode, so two keys that differ only in those two fields are equal.
 */
package com.zaldavik.drama;

import java.util.List;

// Key compared and hashed over all of its fields.
public final class ConverterKey {
    public int threshold;
    public int capacity;
    public int initialSize;
    public int flags;
    public int growthStep;
    public int minDepth;
    public int pivot;
    public int maxDepth;
    public boolean enabled;
    public Metadata2 extras;

    public List entries;

    public Class ownerType;

    public Class inputType;

    public Class outputType;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class comparison rejects null and objects of any other class.
        if (obj == null || ConverterKey.class != obj.getClass()) return false;
        ConverterKey cacheKey = (ConverterKey) obj;
        if (threshold != cacheKey.threshold) return false;
        if (capacity != cacheKey.capacity) return false;
        if (initialSize != cacheKey.initialSize) return false;
        if (flags != cacheKey.flags) return false;
        if (growthStep != cacheKey.growthStep) return false;
        if (minDepth != cacheKey.minDepth) return false;
        if (pivot != cacheKey.pivot) return false;
        if (maxDepth != cacheKey.maxDepth) return false;
        if (enabled != cacheKey.enabled) return false;
        // A pair of null references counts as equal, and null against non-null counts as
        // different.
        if (ownerType != null ? !ownerType.equals(cacheKey.ownerType) : cacheKey.ownerType != null) return false;
        if (outputType != null ? !outputType.equals(cacheKey.outputType) : cacheKey.outputType != null) return false;
        if (inputType != null ? !inputType.equals(cacheKey.inputType) : cacheKey.inputType != null) return false;
        if (entries != null ? !entries.equals(cacheKey.entries) : cacheKey.entries != null) return false;
        return extras != null ? extras.equals(cacheKey.extras) : cacheKey.extras == null;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from ownerType and folds in each field with a multiplier of 31. For
        // example, a key with every field null, zero or false hashes to 0. The fields are public
        // and mutable, so changing one after the key is put in a hash map moves its hash and later
        // lookups miss it.
        int result = ownerType != null ? ownerType.hashCode() : 0;
        result = 31 * result + (outputType != null ? outputType.hashCode() : 0);
        result = 31 * result + (inputType != null ? inputType.hashCode() : 0);
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        result = 31 * result + threshold;
        result = 31 * result + capacity;
        result = 31 * result + initialSize;
        result = 31 * result + flags;
        result = 31 * result + growthStep;
        result = 31 * result + minDepth;
        result = 31 * result + pivot;
        result = 31 * result + maxDepth;
        // enabled adds 1 when true and 0 when false.
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (extras != null ? extras.hashCode() : 0);
        return result;
    }

    // Read by InterstitialAdAdapter.search: whether the objects walked are remembered; from which depth arrays are walked.
    public boolean trackVisited;
    public int arrayMinDepth;
}
