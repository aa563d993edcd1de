/*
 * Supplies lazily built objects for a ParserComponent: each instance carries a fixed index and,
 * when invoked, constructs the class picked for that index with the owner.
 */
package com.zaldavik.drama

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProviderFactory2(
    @JvmField val owner: ParserComponent,
    @JvmField val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Most indices pass only the owner; 8, 11, 17 and 20 add a fixed extra argument, and any index
     * outside 0..28 builds NA.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> Ay(owner)
            1 -> By(owner)
            2 -> Cy(owner)
            3 -> Ey(owner)
            4 -> Fy(owner)
            5 -> Gy(owner)
            6 -> Yy(owner)
            7 -> Zy(owner)
            8 -> dg(owner, 29)
            9 -> ez(owner)
            10 -> fz(owner)
            11 -> gz(owner, 0)
            12 -> lz(owner)
            13 -> mz(owner)
            14 -> nz(owner)
            15 -> Fz(owner)
            16 -> Gz(owner)
            17 -> gz(owner, 1)
            18 -> Nz(owner)
            19 -> Oz(owner)
            20 -> gz(owner, 2)
            21 -> bA(owner)
            22 -> cA(owner)
            23 -> dA(owner)
            24 -> xA(owner)
            25 -> yA(owner)
            26 -> zA(owner)
            27 -> LA(owner)
            28 -> MA(owner)
            else -> NA(owner)
        }
    }
}
