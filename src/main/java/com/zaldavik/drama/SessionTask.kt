package com.zaldavik.drama

/** The engine's run of [session], as [SuspendHelper.runInScope] starts it within the call's context. */
class SessionTask(private val engine: ScopedCloseable, private val session: PreloadSession) {
    suspend operator fun invoke(): Any = engine.execute(session)
}
