/*
 * Builds one DAO object for the shared DramaDatabase, choosing the implementation class by the
 * index fixed at construction. As a Function0, it creates nothing until invoked, and every call to
 * invoke builds a new instance.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Lambda

class ShortPlayFactory(@JvmField val owner: DramaDatabase, @JvmField val index: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Indexes 0 through 28 each map to their own implementation, except 17, which builds
        // SharedDaoImpl and passes the index along to it; any other value, whether negative or
        // above 28, falls through to Dao29Impl.
        return when (index) {
            0 -> Dao00Impl(owner)
            1 -> Dao01Impl(owner)
            2 -> Dao02Impl(owner)
            3 -> Dao03Impl(owner)
            4 -> Dao04Impl(owner)
            5 -> Dao05Impl(owner)
            6 -> Dao06Impl(owner)
            7 -> Dao07Impl(owner)
            8 -> Dao08Impl(owner)
            9 -> Dao09Impl(owner)
            10 -> Dao10Impl(owner)
            11 -> Dao11Impl(owner)
            12 -> Dao12Impl(owner)
            13 -> Dao13Impl(owner)
            14 -> Dao14Impl(owner)
            15 -> Dao15Impl(owner)
            16 -> Dao16Impl(owner)
            17 -> SharedDaoImpl(owner, 17)
            18 -> Dao18Impl(owner)
            19 -> Dao19Impl(owner)
            20 -> Dao20Impl(owner)
            21 -> Dao21Impl(owner)
            22 -> Dao22Impl(owner)
            23 -> Dao23Impl(owner)
            24 -> Dao24Impl(owner)
            25 -> Dao25Impl(owner)
            26 -> Dao26Impl(owner)
            27 -> Dao27Impl(owner)
            28 -> Dao28Impl(owner)
            else -> Dao29Impl(owner)
        }
    }
}
