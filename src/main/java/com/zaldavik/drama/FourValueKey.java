/*
 * An immutable key of three ints and a boolean. equals and hashCode both use all four fields, so
 * equal keys hash alike and the key works in hash-based collections.
 */
package com.zaldavik.drama;

public final class FourValueKey extends BaseKey {

    public final boolean enabled;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public FourValueKey(int value1, int value2, int value3, boolean flag) {
        this.firstValue = value1;
        this.secondValue = value2;
        this.thirdValue = value3;
        this.enabled = flag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FourValueKey)) {
            return false;
        }
        FourValueKey l = (FourValueKey) other;
        // Fields are compared one by one, and the first mismatch returns false without checking
        // the rest.
        if (this.firstValue != l.firstValue) {
            return false;
        }
        if (this.secondValue != l.secondValue) {
            return false;
        }
        if (this.thirdValue != l.thirdValue) {
            return false;
        }
        if (this.enabled != l.enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.firstValue;
        int i2 = this.secondValue;
        // Starts from Integer.hashCode(firstValue) * 31, so a firstValue of 1 gives 31.
        // secondValue and thirdValue are then folded in through HashUtil.combine with 31, and
        // Boolean.hashCode(enabled) is added last.
        return Boolean.hashCode(this.enabled) + HashUtil.combine(this.thirdValue, HashUtil.combine(i2, Integer.hashCode(i) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        byte[] key = KeyBytes2.key;

        sb.append(StringDecoder.wrap(new byte[]{}, key))
              .append(this.firstValue);

        // Decoded labels separate the three ints. The boolean goes through
        // Helpers.appendBooleanChar, which also receives the closing ')' character.
        return Helpers.appendBooleanChar(sb.append(StringDecoder.wrap(new byte[]{}, key))
              .append(this.secondValue)
            .append(StringDecoder.wrap(new byte[]{}, key))
            .append(this.thirdValue)
            .append(StringDecoder.wrap(new byte[]{}, key)), this.enabled, ')');
    }
}
