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

    /** The plugin's configuration, as its install reads it. */
    @JvmField var config: Any? = tag

    /** Launches [handler] on [hook]: kept as a task. */
    fun launch(hook: Lifecycle2, handler: Any) = addTask(hook, handler)
}
