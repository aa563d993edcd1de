/*
 * Runs an IO task for name, then launches EmitIntLambda with 4 in the actions scope.
 */
package com.zaldavik.drama

class ViewerActionLambda(
    private val name: String,
    private val actions: ScreenViewModel
) {
    suspend fun run() {
        NativeAdHelper.runIoTask(name)
        actions.launchInScope(EmitIntLambda(actions, 4))
    }
}
