// TaskQueue2 moved here unchanged from TaskQueue2.kt, out of the build: only moved code (HttpCallSuspendLambdaUnreached,
// DispatchFunction2Unreached, FilterPredicate2Unreached) builds it, and its owner type ConfigHolder6 is declared nowhere.
package com.zaldavik.drama

class TaskQueue2(
    val owner: ConfigHolder6,
    val tag: Any
) {
    val pool = ProviderFactory(19)

    val tasks = ArrayList<CallbackPair>()

    fun addTask(lifecycleOwner: Lifecycle2, task: suspend () -> Unit) {
        tasks.add(CallbackPair(lifecycleOwner, task))
    }
}
