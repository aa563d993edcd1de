package com.zaldavik.drama;

/**
 * Mutable record of a start value, an end value that also serves as the loaded-entry count, and an
 * enabled flag. Equality compares all three fields.
 */
public final class PlaybackState2 {
    /**
     * The defaults 1, 0 and true must match what reset() restores.
     */
    public int startValue = 1;
    public int endValue = 0;
    public boolean enabled = true;

    /** The number of entries loaded so far ({@link #endValue}). */
    public final int getLoadedCount() {
        return this.endValue;
    }

    public final void setLoadedCount(int count) {
        this.endValue = count;
    }

    public final void reset() {
        this.startValue = 1;
        this.endValue = 0;
        this.enabled = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackState2)) return false;

        PlaybackState2 that = (PlaybackState2) o;

        if (startValue != that.startValue) return false;
        if (endValue != that.endValue) return false;
        return enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same three fields that equals compares, so equal objects hash
        // equally.
        int result = Integer.hashCode(startValue) * 31;
        result = FloatMath.mixHash(endValue, result, 31);
        return Boolean.hashCode(enabled) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The fields are appended in the order startValue, endValue, enabled, with separator text
        // between them.
        String prefix = StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);

        sb.append(prefix);
        sb.append(this.startValue);
        sb.append(StringDecoder.xorDecode(new byte[] {}, ByteKeys.key));
        sb.append(this.endValue);
        sb.append(StringDecoder.xorDecode(new byte[] {}, ByteKeys.key));

        return Helpers.appendAndBuild(sb, this.enabled, ')');
    }
}
