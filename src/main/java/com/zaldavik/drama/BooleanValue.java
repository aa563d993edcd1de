/*
 * Action that carries one boolean. Two instances are equal exactly when their values match, and
 * the hash follows the value.
 */
package com.zaldavik.drama;

public final class BooleanValue extends BaseAction {
    public final boolean value;

    public BooleanValue(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return this.value == ((BooleanValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        byte[] encoded = { (byte) 56, (byte) 2, (byte) 86, (byte) 82, (byte) 85, (byte) 76, (byte) 3, (byte) 23, (byte) 25, (byte) 89, (byte) 65, (byte) 77, (byte) 10, (byte) 7, (byte) 12 };
        byte[] key = ByteKeyHolder4.key;
        // The decoded label, the value and a closing parenthesis are passed to
        // HashUtil.appendAndBuild to form the text.
        return HashUtil.appendAndBuild(new StringBuilder().append(StringDecoder.xorDecode(encoded, key)), this.value, ')');
    }
}
