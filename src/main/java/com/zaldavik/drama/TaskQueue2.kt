package com.zaldavik.drama

class TaskQueue2(
    val owner: ConfigHolder6,
    val tag: Any
) {
    val pool = ProviderFactory(19)

    val tasks = ArrayList<CallbackPair>()

    fun addTask(lifecycleOwner: Lifecycle2, task: Any) {
        tasks.add(CallbackPair(lifecycleOwner, task))
    }
}
