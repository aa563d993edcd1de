/*
 * Value class whose equality, hash and text form are all built from the same fixed numbers, so
 * every instance is equal to every other and they all share one hash.
 */
package com.zaldavik.drama;

public final class TimingConfig {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            TimingConfig o = (TimingConfig) (other instanceof TimingConfig ? other : null);
            // Both sides of the compare are the literal 2.0, so any non-null TimingConfig passes,
            // and only null or another type gives false.
            if (!(o != null && Double.compare(2.0, 2.0) == 0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the values 3, 1000, 8000 and 2.0 in turn, using HashUtil2 with a factor of 31, so
        // every instance gets the same result.
        int result = Integer.hashCode(3) * 31;
        result = HashUtil2.combineHash(result, 31, 1000L);
        result = HashUtil2.combineHash(result, 31, 8000L);
        result += Double.hashCode(2.0);
        return result;
    }

    @Override
    public final String toString() {
        byte[] kPrefix = new byte[] {};
        byte[] key = ByteKeyHolder4.key;
        // The decoded labels are joined with the same fixed values, so the text always ends in
        // "2.0)".
        return StringDecoder.xorDecode(kPrefix, key) + "3"
                + StringDecoder.xorDecode(new byte[] {}, key) + "1000"
                + StringDecoder.xorDecode(new byte[] {}, key) + "8000"
                + StringDecoder.xorDecode(new byte[] {}, key) + "2.0)";
    }
}
