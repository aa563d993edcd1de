/*
 * Value holder for a start time and an end time in milliseconds, with field-wise equality, a
 * matching hash and a text form. Nothing enforces that start comes before end.
 */
package com.zaldavik.drama;

public final class TimeRange2 {

    public final long startMillis;
    public final long endMillis;

    public TimeRange2(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeRange2)) {
            return false;
        } else {
            TimeRange2 range = (TimeRange2) other;
            if (this.startMillis != range.startMillis) {
                return false;
            } else {
                return this.endMillis == range.endMillis;
            }
        }
    }

    @Override
    public int hashCode() {
        // For start = 1 and end = 2, Long.hashCode gives 1 and 2, so the hash is 2 + 1 * 31 = 33.
        return Long.hashCode(endMillis) + (Long.hashCode(startMillis) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        byte[] prefix = {};
        byte[] key = TextKeys.value;
        // Builds the prefix, the start time and the separator, then passes the builder, endMillis
        // and ')' to FloatMath.format to finish the string.
        return FloatMath.format(
                builder.append(StringDecoder.xorDecode(prefix, key))
                        .append(startMillis)
                        .append(StringDecoder.xorDecode(new byte[]{}, key)),
                endMillis,
                ')');
    }
}
