package com.zaldavik.drama

import appserver.AppServer
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J28: the app's REST client and remote settings, against the local stand-in of the app's server (stubs/appserver),
 * which the setting [ServerSetting.PROPERTY] points the client at. The tests begin behind DramaApplication's package
 * check (it fails under the tests), where the application sets ApmState.application, which the client's cache needs.
 */
@RunWith(RobolectricTestRunner::class)
class ContentConfigTest {
    private val server = AppServer("", "")

    @Before
    fun start() {
        server.putSettings(mapOf("open_wait_time" to 7, "country" to "XX"))
        System.setProperty(ServerSetting.PROPERTY, server.start())
        ApmState.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    /**
     * The splash's settings fetch (SessionLoaderLambda): the signing interceptor names its headers with hidden
     * names, which are empty, and the client refuses such a header before sending; the fetch ends in null and the
     * settings stay the defaults, so the start goes on.
     */
    @Test
    fun theSplashSettingsFetchEndsWithoutSettingsWhileTheHeaderNamesAreHidden() {
        runBlocking { SessionLoaderLambda().invoke() }
        assertTrue(server.received().isEmpty())
        assertNull(AdConfigStore.keyChain)
        assertEquals(AdConfig7().openWaitTime, StartupTracker.getSettings().openWaitTime)
        val refused = runCatching { runBlocking { AppReflectionUtils.networkService.fetchMap("") } }.exceptionOrNull()
        assertTrue(refused.toString(), refused?.message.orEmpty().contains("name is empty"))
    }

    /** The app's HTTP layer (its OkHttpClient) carries a GET and a POST to the server and reads its answers. */
    @Test
    fun theHttpLayerCarriesRequestsAndAnswers() {
        val client = OkHttpClient(HttpClientBuilder())
        val get = RequestBuilder2().apply { setUrl(server.baseUrl()) }.build()
        val settings = JsonParser.parseString(client.newCall(get).execute().body!!.string()).asJsonObject.get("")
        assertEquals(7, settings.asJsonObject.get("open_wait_time").asInt)

        val post = RequestBuilder2().apply {
            setUrl(server.baseUrl())
            post(HttpRequestBody.create("{\"n\":1}", MediaType.parse("application/json")))
        }.build()
        val response = client.newCall(post).execute()
        assertEquals(200, response.code)
        assertEquals("POST", server.received().last().method)
        assertEquals(1, server.stored().single().asJsonObject.get("n").asInt)
    }

    /** Signing and the AES body cipher: their algorithm names are hidden, so both give "" instead of throwing. */
    @Test
    fun signingAndCipherGiveEmptyTextWithoutTheirHiddenAlgorithms() {
        assertEquals("", CryptoUtils.signParams(mapOf("a" to "1", "b" to "2")))
        assertEquals("", CryptoUtils.encrypt("{\"a\":1}"))
        assertEquals("", CryptoUtils.decrypt(CryptoUtils.encrypt("{\"a\":1}")))
    }
}
