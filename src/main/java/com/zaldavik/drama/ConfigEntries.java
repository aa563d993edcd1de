/*
 * Builds sixteen shared ItemCallback2 entries once, in the static initializer, and hands them out
 * through allEntries. Every string argument comes from StringDecoder.xorDecode with the shared
 * ByteKeys.key. Because the fields are final and assigned only in the static block, callers of
 * allEntries always see the same instances once the class is initialized. If any constructor or
 * decode call throws, class initialization fails and no entry is usable.
 */
package com.zaldavik.drama;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ConfigEntries {

    /**
     * Each field is assigned exactly once below with new, so all sixteen are non-null after
     * initialization.
     */
    public static final ItemCallback2 entryFirst;
    public static final ItemCallback2 entrySecond;
    public static final ItemCallback2 entryThird;
    public static final ItemCallback2 entryFourth;
    public static final ItemCallback2 entryFifth;
    public static final ItemCallback2 entrySixth;
    public static final ItemCallback2 entrySeventh;
    public static final ItemCallback2 entryEighth;
    public static final ItemCallback2 entryNinth;
    public static final ItemCallback2 entryTenth;
    public static final ItemCallback2 entryEleventh;
    public static final ItemCallback2 entryTwelfth;
    public static final ItemCallback2 entryThirteenth;
    public static final ItemCallback2 entryFourteenth;
    public static final ItemCallback2 entryFifteenth;
    public static final ItemCallback2 entrySixteenth;

    static {
        // The first argument numbers the entry from 1 to 16, and the second is 150 here, 167 for
        // the eighth, 0 for the ninth and -1 for every other entry.
        entryFirst = new ItemCallback2(1, 150, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        // Entries 1 to 12 use the five-argument constructor, with 0 as the third argument,
        // followed by two decoded strings.
        entrySecond = new ItemCallback2(2, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryThird = new ItemCallback2(3, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryFourth = new ItemCallback2(4, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryFifth = new ItemCallback2(5, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entrySixth = new ItemCallback2(6, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entrySeventh = new ItemCallback2(7, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryEighth = new ItemCallback2(8, 167, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryNinth = new ItemCallback2(9, 0, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryTenth = new ItemCallback2(10, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryEleventh = new ItemCallback2(11, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        entryTwelfth = new ItemCallback2(12, -1, 0,
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key),StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        // The middle decoded value of each of the last four entries is not used.
        String decoded13 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        // Entries 13 to 16 use the four-argument constructor, which takes the number, -1, then the
        // first and last decoded strings of their group, with no 0 in between.
        entryThirteenth = new ItemCallback2(13, -1,
                decoded13,StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        String decoded14 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        entryFourteenth = new ItemCallback2(14, -1,
                decoded14,StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        String decoded15 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        entryFifteenth = new ItemCallback2(15, -1,
                decoded15,StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));

        String decoded16 = StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        entrySixteenth = new ItemCallback2(16, -1,
                decoded16,StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
    }

    /**
     * The list order is not field order: positions 3 to 8 hold entries 8, 3, 4, 5, 6 and 7, while
     * positions 1, 2 and 9 onward match their entry numbers.
     */
    public static List<ItemCallback2> allEntries() {
        return CollectionsKt.listOf(
                entryFirst, entrySecond, entryEighth, entryThird, entryFourth,
                entryFifth, entrySixth, entrySeventh, entryNinth, entryTenth,
                entryEleventh, entryTwelfth, entryThirteenth, entryFourteenth, entryFifteenth, entrySixteenth);
    }
}
