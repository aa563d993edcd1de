package com.zaldavik.drama

import appserver.AppServer
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.SSLPeerUnverifiedException
import javax.security.auth.x500.X500Principal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.x509.X509V3CertificateGenerator

/**
 * The app's REST client and remote settings, against the local stand-in of the app's server (stubs/appserver),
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
        AppRuntimeUtils.preferences = null
    }

    /**
     * The splash's settings fetch (SessionLoaderLambda): the signing interceptor names its headers with hidden
     * names, which are empty, and the client refuses such a header before sending; the fetch ends in null and the
     * settings stay the defaults, so the start goes on.
     */
    @Test
    fun theSplashSettingsFetchEndsWithoutSettingsWhileTheHeaderNamesAreHidden() {
        val before = AdConfigStore.keyChain
        runBlocking { SessionLoaderLambda().invoke() }
        assertTrue(server.received().isEmpty())
        assertSame(before, AdConfigStore.keyChain)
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

    /**
     * The REST layer as LazyInitializer kind 8 builds it (here without the signing pair, which refuses while its
     * header names are hidden): a service method's query parameters go into the URL, its body goes out as JSON, and
     * the answer comes back as a map;
     * an answer with an error status fails the call.
     */
    @Test
    fun aServiceMethodSendsItsQueryAndReadsTheAnswer() {
        server.putCatalogue(listOf(
            mapOf<String, Any>("id" to 1, "language" to "en"),
            mapOf<String, Any>("id" to 2, "language" to "fr"),
            mapOf<String, Any>("id" to 3, "language" to "en")))
        val builder = TellaToHelper(7)
        builder.baseUrl(server.baseUrl())
        @Suppress("UNCHECKED_CAST")
        (builder.converterFactories as ArrayList<Any>).apply { add(TypeConverterFactory(2)); add(GsonConverters(Gson())) }
        @Suppress("UNCHECKED_CAST")
        (builder.callAdapterFactories as ArrayList<Any>).apply { add(ResponseCallAdapterFactory(1)); add(ResponseCallAdapterFactory(3)) }
        builder.callFactory = OkHttpClient(HttpClientBuilder())
        val api = builder.build().create(ApiService2::class.java)
        val answer = runBlocking { api.fetchPage("", "en", 1, 10) }
        assertEquals(mapOf("language" to "en", "page" to "1", "pageSize" to "10"), server.received().last().query)
        assertEquals(listOf(1.0, 3.0), (answer[""] as List<*>).map { (it as Map<*, *>)["id"] })

        val posted = runBlocking { api.postData(mapOf("n" to 1), "") }
        assertEquals("POST", server.received().last().method)
        assertEquals(1, server.stored().last().asJsonObject.get("n").asInt)
        assertEquals(1.0, posted[""])

        val refused = runCatching { runBlocking { api.queryMap("", mapOf("page" to "x")) } }.exceptionOrNull()
        assertTrue(refused.toString(), refused is HttpStatusException && refused.message!!.contains("400"))
    }

    /**
     * Settings that a fetch applies are stored (getSettings reads the stored copy first at the next start) and told
     * to their listeners; a failed fetch (null) leaves them as they are.
     */
    @Test
    fun appliedSettingsAreStoredAndToldToListeners() {
        val app = RuntimeEnvironment.getApplication()
        AppRuntimeUtils.preferences = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        val heard = ArrayList<AdConfig7>()
        val listener: (AdConfig7) -> Unit = { heard.add(it) }
        AdConfigStore.keyChainListener.add(listener)
        val fetched = AdConfig7().create(JSONObject("{\"open_wait_time\":7,\"country\":\"XX\"}"))
        runBlocking {
            AdConfigManager.applyConfig(fetched)
            AdConfigManager.applyConfig(null)
        }
        AdConfigStore.keyChainListener.remove(listener)
        assertEquals(listOf(fetched), heard)
        val stored = AdConfigManager.readConfig(AdConfigCache.configKey) as AdConfig7
        assertEquals(7, stored.openWaitTime)
        assertEquals("XX", stored.country)
        assertEquals(7, StartupTracker.getSettings().openWaitTime)
    }

    /** Signing and the AES body cipher: their algorithm names are hidden, so both give "" instead of throwing. */
    @Test
    fun signingAndCipherGiveEmptyTextWithoutTheirHiddenAlgorithms() {
        assertEquals("", CryptoUtils.signParams(mapOf("a" to "1", "b" to "2")))
        assertEquals("", CryptoUtils.encrypt("{\"a\":1}"))
        assertEquals("", CryptoUtils.decrypt(CryptoUtils.encrypt("{\"a\":1}")))
    }

    /** The "report" header's AES: its zero padding counts bytes, so device info outside ASCII encrypts (one block) and reads back. */
    @Test
    fun reportHeaderCipherPadsMultiByteText() {
        val key = "0123456789abcdef"
        val info = "Gerät Ü1"
        val report = ActivityEvent2.buildReport(info, key, key)
        assertEquals(32, report.length)
        assertEquals(info, ActivityEvent2.decrypt(report, key, key).trimEnd('\u0000'))
    }

    /** A redirect to another port of the same host is followed without the request's Authorization header. */
    @Test
    fun aRedirectToAnotherPortDropsTheAuthorization() {
        val heard = ArrayList<String?>()
        val target = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        target.createContext("/") { heard += it.requestHeaders.getFirst("Authorization"); it.sendResponseHeaders(204, -1); it.close() }
        val moved = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        moved.createContext("/") {
            it.responseHeaders.add("Location", "http://127.0.0.1:${target.address.port}/")
            it.sendResponseHeaders(302, -1)
            it.close()
        }
        target.start()
        moved.start()
        try {
            val request = RequestBuilder2().apply { setUrl("http://127.0.0.1:${moved.address.port}/") }
                .header("Authorization", "Bearer t").build()
            assertEquals(204, OkHttpClient(HttpClientBuilder()).newCall(request).execute().code)
            assertEquals(listOf(null), heard)
        } finally {
            moved.stop(0)
            target.stop(0)
        }
    }

    /** An answer whose Cache-Control holds a quoted value without its closing quote still comes through the client's cache. */
    @Test
    fun anUnclosedQuoteInCacheControlStillGivesTheAnswer() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") {
            it.responseHeaders.add("Cache-Control", "max-age=60, private=\"Set-Cookie")
            it.sendResponseHeaders(200, 2)
            it.responseBody.use { body -> body.write("ok".toByteArray()) }
        }
        server.start()
        try {
            val builder = HttpClientBuilder()
            builder.cache = HttpCache(java.nio.file.Files.createTempDirectory("http").toFile(), 1024L)
            val request = RequestBuilder2().apply { setUrl("http://127.0.0.1:${server.address.port}/") }.build()
            assertEquals("ok", OkHttpClient(builder).newCall(request).execute().body!!.string())
        } finally {
            server.stop(0)
        }
    }

    /**
     * The chain cleaner that the pinner checks its pins against (AlpnPlatform.createChainCleaner) follows a server's
     * chain through CA certificates to a trusted root; it takes no certificate that is not a CA as a signer.
     */
    @Test
    fun theChainCleanerTakesOnlyCaCertificatesAsSigners() {
        val keys = KeyPairGenerator.getInstance("EC")
        fun cert(subject: String, key: KeyPair, issuer: String, signer: KeyPair, ca: Boolean): X509Certificate =
            X509V3CertificateGenerator().run {
                setSerialNumber(BigInteger.ONE)
                setIssuerDN(X500Principal(issuer))
                setSubjectDN(X500Principal(subject))
                setNotBefore(Date(0))
                setNotAfter(Date(4_000_000_000_000))
                setPublicKey(key.public)
                setSignatureAlgorithm("SHA256withECDSA")
                if (ca) addExtension(Extension.basicConstraints, true, BasicConstraints(true))
                generate(signer.private)
            }
        val rootKey = keys.generateKeyPair()
        val caKey = keys.generateKeyPair()
        val leafKey = keys.generateKeyPair()
        val root = cert("CN=Root", rootKey, "CN=Root", rootKey, true)
        val ca = cert("CN=CA", caKey, "CN=Root", rootKey, true)
        val leaf = cert("CN=a.test", leafKey, "CN=CA", caKey, false)
        val cleaner = CertificateChainCleaner(TrustRootIndex(root))
        assertEquals(listOf(leaf, ca, root), cleaner.filterItems(mutableListOf(leaf, ca), "a.test"))

        val signedByLeaf = cert("CN=b.test", keys.generateKeyPair(), "CN=a.test", leafKey, false)
        val refused = runCatching { cleaner.filterItems(mutableListOf(signedByLeaf, leaf, ca), "b.test") }.exceptionOrNull()
        assertTrue(refused.toString(), refused is SSLPeerUnverifiedException)
    }
}
