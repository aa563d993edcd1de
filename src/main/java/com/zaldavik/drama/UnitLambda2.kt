package com.zaldavik.drama

/** The do-nothing default of a two-argument view callback, until the owner sets its own ([kind] names the callback). */
class UnitLambda2(private val kind: Int) : (Int, ProgressChangeListener) -> Unit {
    override fun invoke(index: Int, listener: ProgressChangeListener) = Unit
}
