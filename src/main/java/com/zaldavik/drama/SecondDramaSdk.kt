package com.zaldavik.drama

/** The drama-info content SDK (source code 2): its start finished. */
object SecondDramaSdk {
    @JvmStatic
    fun isInitialized(): Boolean = SdkInitializer.initializedFlow.value
}
