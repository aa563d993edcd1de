package com.zaldavik.drama

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/**
 * Robolectric, the host, makes a new Application for every test in one JVM, while the program keeps state of
 * its process where a real process sets it once: AppContextProvider's componentLazy, which PreferenceStore2
 * opens its files through, PreferenceStore2's registry of opened files, the task queue of the screens' dialogs
 * (CacheManager), the search/referrer state (SearchController) and the app-wide LiveData that screens observe (screens of earlier tests that were never
 * closed would still hear them; ActivityRegistry would still list those screens, which a new app locale recreates). A test calls this first, so they start as in a fresh process with the test's
 * own application.
 */
object FreshProcess {
    fun reset() {
        PreferenceStore2.registry.clear()
        CacheManager.currentKey = null
        CacheManager.pendingQueue.clear()
        CacheManager.jobsByKey.values.forEach { it.cancel() }
        CacheManager.jobsByKey.clear()
        CacheManager.observers.clear()
        clearObservers(EventLiveData.events)
        clearObservers(SearchController.liveData)
        SearchController.currentQuery = ""
        SearchController.liveData.value = null
        ActivityRegistry.activeActivities().forEach { ActivityRegistry.onActivityDestroyed(it) }
        if (!componentLazy.isInitialized()) return
        val field = componentLazy.javaClass.getDeclaredField("_value")
        field.isAccessible = true
        field.set(componentLazy, Coiatio.appContext)
    }

    @Suppress("UNCHECKED_CAST")
    private fun clearObservers(data: LiveData<*>) {
        val field = LiveData::class.java.getDeclaredField("mObservers")
        field.isAccessible = true
        val observers = (field.get(data) as Iterable<Map.Entry<Observer<Any?>, Any>>).map { it.key }
        observers.forEach { (data as LiveData<Any?>).removeObserver(it) }
    }
}
