/*
 * Holds four string constants that a static initializer fills once, when the class first loads, by
 * passing encoded byte arrays through StringDecoder. It also holds one shared line style
 * converter.
 */
package com.zaldavik.drama;

public abstract class ConstantsHolder {

    public static final String stringConstantFour;

    public static final String stringConstantOne;

    public static final String stringConstantThree;

    public static final String stringConstantTwo;

    /** Reads a line under or through text from its JSON name (a text's strike and underline). */
    public static final LineStyleConverter TYPE_CONSTANTS = new LineStyleConverter();

    static {
        byte[] empty = {};
        // All four constants are decoded with this same key array.
        byte[] bArr = ByteKeyHolderList.keyData;
        StringDecoder.xorDecode(empty, bArr);
        stringConstantOne = StringDecoder.xorDecode(new byte[]{}, bArr);
        stringConstantTwo = StringDecoder.xorDecode(new byte[]{}, bArr);
        stringConstantThree = StringDecoder.xorDecode(new byte[]{}, bArr);
        stringConstantFour = StringDecoder.xorDecode(new byte[]{}, bArr);
    }
}
