/*
 * Resolves the current endpoint through PermissionUtils, passing null as its argument.
 */
package com.zaldavik.drama

class StateMachineContinuation5 {
    suspend fun run() = PermissionUtils.resolveCurrentEndpoint(null)
}
