package com.zaldavik.drama

import java.util.concurrent.ThreadFactory

/** Makes the threads of the HTTP client's task runner: each named [name], a daemon when [daemon]. */
class TaskThreadFactory(private val name: String, private val daemon: Boolean, @JvmField val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { isDaemon = daemon }
}
