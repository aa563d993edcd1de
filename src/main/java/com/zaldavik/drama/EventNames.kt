package com.zaldavik.drama

/** Names of the status events that [ConfigSyncer] logs; hidden values. */
object EventNames {
    val statusUpdate: String = rV.zZ22Z(byteArrayOf(), Fp0.z2zz)

    val statusChange: String = rV.zZ22Z(byteArrayOf(), Fp0.z2zz)
}
