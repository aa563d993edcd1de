/*
 * Value-equality key over up to three classes. first and second must be non-null whenever the key
 * is compared or hashed, while third may be null.
 */
package com.zaldavik.drama;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    /**
     * The no-argument form leaves every field null, so first and second must be set before equals
     * or hashCode runs.
     */
    public MultiClassKey() {}

    public MultiClassKey(Class cls, Class cls2, Class cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        if (!this.first.equals(multiClassKey.first)) {
            return false;
        }
        if (!this.second.equals(multiClassKey.second)) {
            return false;
        }
        Class cls = this.third;
        Class cls2 = multiClassKey.third;
        // third is compared in a null-tolerant way, so two keys that both have a null third are
        // equal.
        if (!com.bumptech.glide.util.Util.bothNullOrEqual(cls, cls2)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.first.hashCode();
        // Uses the 31-multiplier combination, with a null third adding 0; e.g. hashes 1, 2 and
        // null give (1*31+2)*31 = 1023.
        int hashCode2 = ((hashCode * 31) + this.second.hashCode()) * 31;
        Class cls = this.third;
        return hashCode2 + (cls != null ? cls.hashCode() : 0);
    }

    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
