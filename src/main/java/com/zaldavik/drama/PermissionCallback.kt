package com.zaldavik.drama

/** Receives the answer of [PermissionChecker2.check]. */
class PermissionCallback(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        PermissionChecker2.granted = granted
    }
}
