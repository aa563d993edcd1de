package com.zaldavik.drama

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** An executor shared by its users, running at most [threads] tasks at a time; its threads start with the first task. */
class SharedExecutor(private val threads: Int) : Executor {
    private val pool: ExecutorService by lazy { Executors.newFixedThreadPool(threads) }

    override fun execute(command: Runnable) = pool.execute(command)
}
