package com.zaldavik.drama

/** Whether the drama-info content SDK may serve its dramas here: on, and the user's region and language supported. */
object NetworkSourceState {
    @JvmStatic
    fun isEnabled(): Boolean = SdkInitializer.isRegionSupported()
}
