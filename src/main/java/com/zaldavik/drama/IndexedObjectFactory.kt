/*
 * Maps switchIndex to one of the holder component types. Each of them is built around the same
 * ParserComponent, so one function object can stand for any of them.
 */
package com.zaldavik.drama

// Creates the component selected by switchIndex for the given holder.
class IndexedObjectFactory(
    val source: ParserComponent,
    val switchIndex: Int
) : () -> Any {
    /**
     * Each call builds a new instance. Indices 8, 23 and 26 all use IndexedHolderComponent,
     * passing it 4, 5 and 6. Any value outside 0..28, such as 30 or -1, falls through to
     * HolderComponent29.
     */
    override fun invoke(): Any =
        when (switchIndex) {
            0 -> HolderComponent0(source)
            1 -> HolderComponent1(source)
            2 -> HolderComponent2(source)
            3 -> HolderComponent3(source)
            4 -> HolderComponent4(source)
            5 -> HolderComponent5(source)
            6 -> HolderComponent6(source)
            7 -> HolderComponent7(source)
            8 -> IndexedHolderComponent(source, 4)
            9 -> HolderComponent9(source)
            10 -> HolderComponent10(source)
            11 -> HolderComponent11(source)
            12 -> HolderComponent12(source)
            13 -> HolderComponent13(source)
            14 -> HolderComponent14(source)
            15 -> HolderComponent15(source)
            16 -> HolderComponent16(source)
            17 -> HolderComponent17(source)
            18 -> HolderComponent18(source)
            19 -> HolderComponent19(source)
            20 -> HolderComponent20(source)
            21 -> HolderComponent21(source)
            22 -> HolderComponent22(source)
            23 -> IndexedHolderComponent(source, 5)
            24 -> HolderComponent24(source)
            25 -> HolderComponent25(source)
            26 -> IndexedHolderComponent(source, 6)
            27 -> HolderComponent27(source)
            28 -> HolderComponent28(source)
            else -> HolderComponent29(source)
        }
}
