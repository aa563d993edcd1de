package com.zaldavik.drama

/**
 * The video engine's environment: started once with its settings (VideoEngineHelper.initVideoCache); the premium
 * player makes no engine before that (VideoEngineHelper.createEngine).
 */
object EngineHolder {
    @Volatile
    private var options: EngineOptionsBuilder? = null

    @JvmStatic
    fun init(settings: EngineOptionsBuilder) {
        options = settings
    }

    /** The settings the environment was started with, or null before it was. */
    @JvmStatic
    fun getEngine(): EngineOptionsBuilder? = options
}
