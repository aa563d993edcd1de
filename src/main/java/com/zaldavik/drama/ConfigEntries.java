package com.zaldavik.drama;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ConfigEntries {

    public static final ContextHolder3 entryFirst;
    public static final ContextHolder3 entrySecond;
    public static final ContextHolder3 entryThird;
    public static final ContextHolder3 entryFourth;
    public static final ContextHolder3 entryFifth;
    public static final ContextHolder3 entrySixth;
    public static final ContextHolder3 entrySeventh;
    public static final ContextHolder3 entryEighth;
    public static final ContextHolder3 entryNinth;
    public static final ContextHolder3 entryTenth;
    public static final ContextHolder3 entryEleventh;
    public static final ContextHolder3 entryTwelfth;
    public static final ContextHolder3 entryThirteenth;
    public static final ContextHolder3 entryFourteenth;
    public static final ContextHolder3 entryFifteenth;
    public static final ContextHolder3 entrySixteenth;

    static {
        entryFirst = new ContextHolder3(1, 150, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entrySecond = new ContextHolder3(2, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryThird = new ContextHolder3(3, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryFourth = new ContextHolder3(4, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryFifth = new ContextHolder3(5, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entrySixth = new ContextHolder3(6, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entrySeventh = new ContextHolder3(5, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryEighth = new ContextHolder3(8, 167, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryNinth = new ContextHolder3(9, 0, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryTenth = new ContextHolder3(10, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryEleventh = new ContextHolder3(11, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryTwelfth = new ContextHolder3(12, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        // The middle decoded value of each of the last four entries is not used.
        String decoded13 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        entryThirteenth = new ContextHolder3(13, -1,
                decoded13,StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        String decoded14 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        entryFourteenth = new ContextHolder3(14, -1,
                decoded14,StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        String decoded15 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        entryFifteenth = new ContextHolder3(15, -1,
                decoded15,StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        String decoded16 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        entrySixteenth = new ContextHolder3(16, -1,
                decoded16,StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
    }

    public static List<ContextHolder3> allEntries() {
        return CollectionsKt.listOf(
                entryFirst, entrySecond, entryEighth, entryThird, entryFourth,
                entryFifth, entrySixth, entrySeventh, entryNinth, entryTenth,
                entryEleventh, entryTwelfth, entryThirteenth, entryFourteenth, entryFifteenth, entrySixteenth);
    }
}
