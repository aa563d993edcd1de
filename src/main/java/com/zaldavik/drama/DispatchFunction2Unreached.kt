// Case 13 of DispatchFunction2, moved here unchanged from its invoke's when, out of the build: no file makes a
// DispatchFunction2 of this case. It is an HTTP client plugin's body (TaskQueue2 is the plugin builder, addTask
// puts a handler on a hook); the client is missing, and the two handlers it names take other arguments than the
// classes of those names in the tree (ExceptionHandlerLambda, ScopeCheckLambda) or are declared by no file
// (AnalyticsTracker2.trackingKey).
package com.zaldavik.drama

private fun dispatchFunction2UnreachedBody(caseIndex: Int, arg: Any?): Any? {
        when (caseIndex) {
            13 -> {
                val queue = arg as TaskQueue2
                queue.addTask(StringDecoder.stepOne, ExceptionHandlerLambda(3, null, 7))
                queue.addTask(AnalyticsTracker2.trackingKey, ScopeCheckLambda(2, null))
                return Unit
            }
        }
        return Unit
}
