package com.zaldavik.drama

/** The attribution module's start state: started once, with its ad state holder. */
object DeviceInfoProvider {
    @Volatile
    @JvmField
    var ready = false

    @JvmField
    var stateHolder: StateHolder? = null

    @JvmStatic
    fun collectInstance(): DeviceInfoProvider = this
}
