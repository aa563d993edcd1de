/*
 * Value object around one int: two instances are equal exactly when their ints match, the hash is
 * the int's hash, and toString passes a decoded prefix, the value and ')' to
 * StringUtils2.appendIntAndChar.
 */
package com.zaldavik.drama;

public final class IdValue {
    public final int value;

    public IdValue(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof IdValue)) {
            z = false;
        } else {
            IdValue value = (IdValue) obj;
            if (this.value != value.value) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();

        byte[] byteArray1 = {};
        byte[] byteArray2 = ByteConstantsF.key;
        String decoded = StringDecoder.xorDecode(byteArray1, byteArray2);

        sb.append(decoded);

        // Returns the helper's result directly instead of calling sb.toString() here.
        return StringUtils2.appendIntAndChar(sb, this.value, ')');
    }
}
