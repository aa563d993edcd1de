package com.zaldavik.drama

import android.app.Activity

/*
 * TaskRunnable's permission-request step (the 5-argument constructor and kind 3): only
 * PermissionRequestTask's state 0 (built by PermissionRequestFlow's NextRequestCallback) built it, for
 * a group asked for after a delay; that state now posts the same call (AdPresenter2.requestPermissions)
 * as its own lambda, so nothing builds this kind. Kept here unchanged (the constructor as a factory of
 * the same shape) and excluded from the build.
 */
internal fun TaskRunnable(
        host: PermissionRequestTask,
        activity: Activity,
        items: List<Object>,
        options: FragmentManagerWrapper,
        callback: DramaHelper
): TaskRunnable = TaskRunnable(host, items, options, callback, activity, 3)

internal fun TaskRunnable.runUnreached(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, methodIndex: Int) {
        when (methodIndex) {
            3 -> {
                val host = arg0 as PermissionRequestTask
                AdPresenter2.requestPermissions(
                    arg4 as Activity,
                    arg1 as List<Object>,
                    arg2 as FragmentManagerWrapper,
                    arg3 as DramaHelper,
                    host
                )
            }
        }
}
