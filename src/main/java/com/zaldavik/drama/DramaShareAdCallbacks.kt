/*
 * Validates share content, points media readers at asset slices, runs a signed and encrypted
 * server query, and supplies player, ad and JSON-view callbacks, most of which do nothing or
 * return fixed values. Share checks run from validateContent and validateMediaContent down through
 * validateMedium, RecyclerExtensions and checkActionAllowed, and a bad photo, video or media list
 * stops the flow by throwing. The suspend result method builds parameters, adds a timestamp and
 * signature, encrypts them, sends them through RemoteStoreFetcher and turns the JSON reply into
 * QuerySuccess or QueryFailure with readInt. The companion object holds a lazily created singleton
 * and four instances created when the class loads.
 */
package com.zaldavik.drama

import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.view.View
import android.webkit.WebView
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executors

/**
 * One object can be registered with each of these interfaces, and since the class has no instance
 * fields, every instance behaves the same.
 */
open class DramaShareAdCallbacks : PlayerController, Lifecycle2, ResultCallback8,
    PlayerCallback, KeyFactory2, BridgeHandler {

    override fun onJsonViewBound(p0: JSONObject?, p1: View?, p2: Any?) {
    }

    override fun onJsonViewBoundWithAd(p0: JSONObject?, p1: View?, p2: EmptyMarker3?, p3: Any?) {
    }

    override fun onJsonWebViewBound(p0: JSONObject?, p1: WebView?, p2: Any?) {
    }

    override fun onJsonWebViewBoundWithAd(p0: JSONObject?, p1: WebView?, handler: BridgeListener?, p3: Any?) {
    }

    @Throws(IOException::class)
    fun setDataSourceForRetriever(
        p0: MediaExtractor,
        p1: Any?
    ) {
        // The cast throws ClassCastException for anything other than an AssetFileDescriptor.
        // Passing the start offset and length makes the extractor read only this asset's bytes
        // within the shared file.
        val assetFileDescriptor = p1 as AssetFileDescriptor
        p0.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
    }

    /**
     * Collections.EMPTY_LIST is one shared immutable list, so callers that try to add to it get
     * UnsupportedOperationException.
     */
    open fun getEmptyList(): List<*> = Collections.EMPTY_LIST

    fun setDataSourceForExtractor(
        p0: MediaMetadataRetriever,
        p1: Any?,
    ) {
        // Uses the same cast and offset-and-length slicing as the extractor variant, here on a
        // MediaMetadataRetriever.
        val assetFileDescriptor = p1 as AssetFileDescriptor
        p0.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
    }

    /** The default call-adapter factories of a REST platform made with [context] ([ModuleProvider] gives its own); none here. */
    open fun wrapInList(context: ModuleContext): List<*> = Collections.EMPTY_LIST

    /**
     * Checks run in order: a null photo, then a photo with neither bitmap nor URL, then a web URL
     * without a bitmap. The first failing check throws FacebookException.
     */
    fun RecyclerExtensions(aF: ImagePayload?) {
        if (aF == null) {
            throw FacebookException("Cannot share a null SharePhoto")
        }

        val url = aF.url
        val bitmap = aF.bitmap

        if (bitmap == null && url == null) {
            throw FacebookException("SharePhoto does not have a Bitmap or ImageUrl specified")
        }

        if (bitmap == null && Utility.isWebUri(url)) {
            throw FacebookException("Cannot set the ImageUrl of a SharePhoto to the Uri of an image on the web when sharing SharePhotoContent")
        }

        // By this point a bitmap exists or the URL is not a web URI, so every photo that passed
        // the earlier checks needs the content provider check.
        if (bitmap != null || !Utility.isWebUri(url)) {
            val applicationContext = FacebookSdk.getApplicationContext()
            val applicationId = FacebookSdk.getApplicationId()
            val packageManager = applicationContext.packageManager
            // If the package manager is null, the provider check is skipped and the photo passes.
            if (packageManager != null) {
                // The authority is the fixed prefix followed by the app id, so an app id of 123
                // gives com.facebook.app.FacebookContentProvider123.
                val authority = "com.facebook.app.FacebookContentProvider" + applicationId
                if (packageManager.resolveContentProvider(authority, 0) == null) {
                    val msg = String.format(
                        "A ContentProvider for this app was not set up in the AndroidManifest.xml, please add %s as a provider to your AndroidManifest.xml file. See https://developers.facebook.com/docs/sharing/android for more info.",
                        authority
                    )
                    // This throws IllegalStateException, not FacebookException, so a caller that
                    // catches only FacebookException will not catch it.
                    throw IllegalStateException(msg)
                }
            }
        }
    }

    override fun onJsonViewAttached(p0: JSONObject?, p1: View?, p2: Any?) {
    }

    override fun onJsonWebViewUpdated(p0: JSONObject?, p1: WebView?, p2: Any?) {
    }

    fun isAvailable(): Boolean = true

    suspend fun result(request: RequestArgs): QueryResult {
        // linkedMapOf keeps insertion order, so the JSON that Gson writes lists the keys in the
        // order they were added.
        val params = linkedMapOf(
            StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key) to request.primary,
            StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key) to request.secondary,
        )
        val paramsJson = GsonProvider.GSON.toJson(params)
        // The timestamp is System.currentTimeMillis as a decimal string, stored next to the
        // serialized parameters.
        val signedParams = linkedMapOf(
            StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key) to System.currentTimeMillis().toString(),
            StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key) to paramsJson,
        )
        // The signature covers the timestamp and the serialized parameters
        signedParams[StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key)] = AdWebBridge.signParams(signedParams)
        // The whole signed map, signature included, is serialized, encrypted and sent as the value
        // of a single field.
        val requestBody = linkedMapOf(
            StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key) to AdWebBridge.encrypt(GsonProvider.GSON.toJson(signedParams))
        )
        val networkResponse = RemoteStoreFetcher.storeEntries(requestBody)

        // A null reply or one made only of whitespace ends the query as EMPTY_RESPONSE before any
        // parsing.
        if (networkResponse == null || networkResponse.isBlank()) {
            return QueryFailure(StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key), FailureReason.EMPTY_RESPONSE)
        }

        // runCatching is inline, so each return inside the block leaves result directly. Any
        // exception, such as malformed JSON, a root that is not an object or asString on an array,
        // becomes an INVALID_RESPONSE failure.
        return runCatching<QueryResult> {
            val root = JsonParser.parseString(networkResponse).asJsonObject
            val code = root.get(StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key))
                ?: return QueryFailure(StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key), FailureReason.INVALID_RESPONSE)
            // The status code counts as success when it is the number 0 or the expected string
            val success = if (!code.isJsonNull) {
                if (code.isJsonPrimitive && code.asJsonPrimitive.isNumber) {
                    // Only the number 0 counts as success, so a code of 200 or 1 fails.
                    code.asInt == 0
                } else if (code.isJsonPrimitive && code.asJsonPrimitive.isString) {
                    code.asString == StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key)
                } else {
                    false
                }
            } else {
                false
            }
            // A missing or null message becomes an empty string. A message that is an object makes
            // asString throw, and that ends in the catch branch.
            val message = root.get(StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key))
                ?.takeIf { !it.isJsonNull }
                ?.asString
                ?: ""
            if (!success) {
                // When the server sends no message text, a fixed fallback text is used for the
                // failure instead.
                val failureMessage = if (message.isEmpty()) StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key) else message
                return QueryFailure(failureMessage, FailureReason.SERVER_ERROR)
            }
            val dataElement = root.get(StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key))
                ?: return QueryFailure(StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key), FailureReason.INVALID_RESPONSE)
            if (dataElement.isJsonNull) {
                return QueryFailure(StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key), FailureReason.INVALID_RESPONSE)
            }
            // The data field may be an object or a string holding serialized JSON
            val inner: JsonObject = if (dataElement.isJsonObject) {
                dataElement.asJsonObject
            } else {
                // A data field that is a number, boolean or array fails here as INVALID_RESPONSE.
                if (!dataElement.isJsonPrimitive || !dataElement.asJsonPrimitive.isString) {
                    return QueryFailure(StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key), FailureReason.INVALID_RESPONSE)
                }
                val jsonString = dataElement.asString
                if (jsonString.isBlank()) {
                    return QueryFailure(StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key), FailureReason.INVALID_RESPONSE)
                }
                // If the nested string parses to something other than an object, asJsonObject
                // throws and the catch branch returns INVALID_RESPONSE.
                JsonParser.parseString(jsonString).asJsonObject
            }
            // readInt gives 0 for missing or non-numeric fields, so a sparse data object still
            // produces a QuerySuccess.
            val first = readInt(inner, StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key))
            val second = readInt(inner, StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key))
            val third = readInt(inner, StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key))
            // The flag is true only when the first value equals 2, so 2 gives true and 1 or 0
            // gives false.
            QuerySuccess(first, second, third, first == 2)
        }.getOrElse { t ->
            StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key)
            // When the exception has no message, a fixed fallback text becomes the failure
            // message.
            QueryFailure(t.message ?: StringDecoder.xorDecode(byteArrayOf(), ApiByteKeys.key), FailureReason.INVALID_RESPONSE)
        }
    }

    /**
     * Playback is never blocked for any player or index.
     */
    override fun isNeedBlock(player: ParcelableRecord2?, index: Int): Boolean = false

    override fun onEnterImmersiveMode() {
    }

    override fun onExitImmersiveMode() {
    }

    override fun onItemSelected(position: Int, item: PlayerItem?, index: Int) {
    }

    override fun onObtainPlayerControlViews(): List<View>? = null

    override fun onOverScroll(top: Int) {
    }

    override fun onPlayFailed(value: ErrorResult?): Boolean = false

    override fun onProgressChange(player: ParcelableRecord2?, index: Int, position: Int, duration: Int) {
    }

    override fun onShortPlayPlayed(player: ParcelableRecord2?, index: Int, episode: EpisodeInfo?) {
    }

    /**
     * Writes two lines through the shared LogHub logger.
     */
    override fun onSuccess() {
        val logger = LogHub.logger
        logger.log(StringDecoder.xorDecode(byteArrayOf(), AdByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), AdByteKeys.key)
        logger.log(StringDecoder.xorDecode(byteArrayOf(), AdByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), AdByteKeys.key)
    }

    override fun onVideoInfoFetched(player: ParcelableRecord2?, index: Int, info: ResolutionInfo?) {
    }

    override fun onVideoPlayCompleted(player: ParcelableRecord2?, index: Int) {
    }

    override fun onVideoPlayStateChanged(player: ParcelableRecord2?, index: Int, state: Int) {
    }

    override fun showAdIfNeed(player: ParcelableRecord2?, index: Int, callback: ShortPlayUnlockListener?) {
    }

    /**
     * The video is checked first, so an invalid video throws before the optional preview photo is
     * looked at.
     */
    fun validateVideoContent(content: ParcelableSnapshot) {
        checkActionAllowed(content.secondaryImage)
        val albumPhoto = content.primaryImage
        if (albumPhoto != null) {
            RecyclerExtensions(albumPhoto)
        }
    }

    override fun onError(value: ErrorResult) {
        StringDecoder.xorDecode(byteArrayOf(), AdByteKeys.key)
        val logger = LogHub.logger
        logger.log(StringDecoder.xorDecode(byteArrayOf(), AdByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), AdByteKeys.key)
        logger.log(StringDecoder.xorDecode(byteArrayOf(), AdByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), AdByteKeys.key)
        Objects.toString(value)
    }

    fun launch(
        p0: ConfigHolder6,
        p1: suspend (Any?, Any?) -> Unit,
    ) {
        // Wraps p1 in a PhaseHandler and attaches it to p0's runner at the MAIN phase.
        p0.runner.addInterceptor(
            PhaseKeys.MAIN,
            PhaseHandler(p1, null, 1)
        )
    }

    fun isEnabled(): Boolean {
        return true
    }

    override fun onJsonWebViewAttached(p0: JSONObject?, p1: WebView?, p2: Any?) {
    }

    /**
     * Every logger name gets the same no-operation logger, so anything logged through it is
     * discarded.
     */
    override fun create(
        p0: String?,
    ): Logger = NOPLogger.NOP_LOGGER

    fun validateMediaContent(content: MediaShareContent) {
        val media = content.media
        // A null or empty list throws, so at least one item is required.
        if (media == null || media.isEmpty()) {
            throw FacebookException("Must specify at least one medium in ShareMediaContent.")
        }
        // Six items pass and seven throw. Locale.ROOT keeps the digits in the message independent
        // of the device locale.
        if (media.size > 6) {
            throw FacebookException(String.format(Locale.ROOT, "Cannot add more than %d media.", 6))
        }
        // Items are checked in list order, and the first invalid one ends validation by throwing.
        for (medium in media) {
            validateMedium(medium)
        }
    }

    override fun onJsonWebViewUpdatedWithAd(p0: JSONObject?, p1: WebView?, p2: EmptyMarker3?, p3: Any?) {
    }

    suspend fun fetchEpisodesData(
        dramaId: String,
        episodeId: String,
    ): MainThreadResult {
        // The result is built on the main dispatcher, and the caller resumes on its own context
        // once withContext returns.
        val data = withContext(Dispatchers.Main) {
            MainThreadResult(dramaId, episodeId)
        }
        StringDecoder.xorDecode(byteArrayOf(), DispatchByteKeys.key)
        return data
    }

    fun validateMedium(medium: BaseUriSource) {
        // A photo goes through the photo checks and returns early, so it never reaches the video
        // branch.
        if (medium is ImagePayload) {
            RecyclerExtensions(medium)
            return
        }
        if (medium !is UriPayload) {
            // Anything that is neither a photo nor a video is rejected, and the message names its
            // simple class name.
            throw FacebookException(String.format(Locale.ROOT, "Invalid media type: %s", medium.javaClass.simpleName))
        }
        checkActionAllowed(medium)
    }

    fun isSupported(): Boolean = true

    fun onRelease() {
    }

    fun validateContent(content: ShareableContent) {
        // Validation is handed to ShareContentValidator along with this instance.
        ShareContentValidator.validate(content, this)
    }

    /**
     * The returned one-element list is immutable.
     */
    fun createWrappers(source: WrappedSource): List<SourceWrapper> =
        Collections.singletonList(SourceWrapper(source))

    /** Its stage of the client's pipeline adds nothing (its install is launch). */
    override suspend fun invokeStage(config: ConfigHolder6) {
    }

    /**
     * The four named instances are created eagerly when the class loads, separate from the lazy
     * singleton in instance.
     */
    companion object {
        @JvmField
        var instance: DramaShareAdCallbacks? = null

        @JvmField
        val ad_instance = DramaShareAdCallbacks()

        @JvmField
        val ad_internal = DramaShareAdCallbacks()

        @JvmField
        val ad_secondary = DramaShareAdCallbacks()

        @JvmField
        val ad_external = DramaShareAdCallbacks()

        // Reads an int that may be stored as a number or as a numeric string; 0 otherwise
        @JvmStatic
        fun readInt(json: JsonObject, key: String): Int {
            val element = json.get(key)
            if (element != null && !element.isJsonNull) {
                if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
                    return element.asInt
                }
                if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                    // toIntOrNull rejects text that is not an integer or does not fit in an Int.
                    // For example, "12" gives 12, while "12a" and "3000000000" both give 0.
                    val number = element.asString.toIntOrNull()
                    if (number != null) {
                        return number
                    }
                }
            }
            return 0
        }

        @JvmStatic
        fun checkActionAllowed(video: UriPayload?) {
            if (video == null) {
                throw FacebookException("Cannot share a null ShareVideo")
            }
            val uri = video.uri
                ?: throw FacebookException("ShareVideo does not have a LocalUrl specified")
            // Only the content and file schemes are accepted, ignoring case. An http URI or one
            // with no scheme fails both tests and throws.
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                return
            }
            if (!"file".equals(uri.scheme, ignoreCase = true)) {
                throw FacebookException("ShareVideo must reference a video that is on the device")
            }
        }

        @JvmStatic
        fun getInstance(): DramaShareAdCallbacks {
            // The first check skips the lock once the singleton exists. The second check, inside
            // the lock, stops two threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized(DramaShareAdCallbacks::class.java) {
                    if (instance == null) {
                        instance = DramaShareAdCallbacks()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun clearAdCallbacks(value: AppOpenAdHolder) {
            // Any exception thrown while clearing the full-screen callback or the paid-event
            // listener is swallowed.
            runCatching {
                value.appOpenAd.fullScreenContentCallback = null
                value.appOpenAd.setOnPaidEventListener(null)
            }
        }

        @JvmStatic
        fun runOnBackgroundThread() {
            // The task is submitted only when SdkState has a config, and each call creates a new
            // single-thread executor for it.
            if (SdkState.INSTANCE.config != null) {
                Executors.newSingleThreadExecutor().execute(com.appsflyer.internal.ZZZ55(28))
            }
        }
    }
}
