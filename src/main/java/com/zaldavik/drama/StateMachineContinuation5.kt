package com.zaldavik.drama

class StateMachineContinuation5 {
    suspend fun run() = PermissionUtils.loadCachedValue(null)
}
