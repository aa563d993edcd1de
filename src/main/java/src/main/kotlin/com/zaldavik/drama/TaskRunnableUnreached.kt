package com.zaldavik.drama

import android.app.Activity

/*
 * TaskRunnable's permission-request step (the 5-argument constructor and kind 3): only
 * PermissionRequestTask's state 0 (a copy of a permission library's request chain) builds it, and
 * nothing in the app builds that state; its body calls the library requester
 * (AdPresenter2.requestPermissions, FragmentManagerWrapper) that the tree has nowhere. Kept here
 * unchanged (the constructor as a factory of the same shape) and excluded from the build.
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
