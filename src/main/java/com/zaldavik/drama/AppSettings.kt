package com.zaldavik.drama

/**
 * Callbacks whose result nobody uses, merged into one class; [kind] tells them apart: 0 the
 * notification-permission request's result, 1 the Audience Network settings hook
 * (AbstractHolderBase.settings), 4 and 5 the seek bar's default click/drag callbacks, 7 the ad
 * result ("fail"/"success") of a banner, 12 the completion of a page sync. Each only logged, with
 * hidden text; here they do nothing.
 */
class AppSettings(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
