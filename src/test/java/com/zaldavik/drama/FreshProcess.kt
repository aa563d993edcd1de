package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/**
 * Robolectric, the host, makes a new Application for every test in one JVM, while the program keeps the
 * application of its process where a real process sets it once: AppContextProvider's componentLazy, which
 * PreferenceStore2 opens its files through, and PreferenceStore2's registry of opened files. A test that reads
 * and writes preferences calls this first, so both hold the test's own application, as in a fresh process.
 */
object FreshProcess {
    fun reset() {
        PreferenceStore2.registry.clear()
        if (!componentLazy.isInitialized()) return
        val field = componentLazy.javaClass.getDeclaredField("_value")
        field.isAccessible = true
        field.set(componentLazy, Coiatio.appContext)
    }
}
