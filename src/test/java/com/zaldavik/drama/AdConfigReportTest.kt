package com.zaldavik.drama

import appserver.AppServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A new ad config is reported. Apart from AdsTest, whose tests share the running mediation's loaders: applying a
 * config reloads every loader's units.
 */
@RunWith(RobolectricTestRunner::class)
class AdConfigReportTest {
    private val server = AppServer("", "")

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    /**
     * The config download's answer, which ResultCollector applies with AdConfig3.refreshCoroutine (here the config in
     * force with a custom part), is reported (GlobalEnv.report): its custom part goes out as one analytics event, which
     * the event queue takes on its retry path (its name is hidden, so empty) to the store.
     */
    @Test
    fun aNewAdConfigsCustomPartIsSentAsAnEvent() {
        val units = ResourceRef.values().map { ItemConfig(it, AdSourceType.ADMOB, "unit-" + it.name) }
        MediationStart.start(RuntimeEnvironment.getApplication(), server, units)
        for (i in 0 until 40) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val config = GlobalEnv.resolveConfig().copy(customConfig = SplashAdConfig())
        val answer = Outcome.Detail(GsonProvider.GSON.toJsonTree(config).asJsonObject)
        fun queued() = DeferredHolder.scope.coroutineContext[Job]!!.children.count() + RequestScheduler.retryQueue.size
        val before = queued()
        runBlocking { ResultCollector { it.refreshCoroutine() }.handleEvent(answer) }
        EventExecutors.secondary.submit {}.get()
        assertEquals(before + 1, queued())
    }
}
