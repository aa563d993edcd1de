/*
 * Rewrites HTTP traffic for the app's API calls, with the constructor value choosing one of
 * several behaviours. Kind 0 finds a connection and opens an exchange for the call. Kind 2 later
 * uses that exchange to write the request and read the response, so it has to sit after kind 0 in
 * the chain. Kinds 1, 3 and 5 re-encode an outgoing body and replace the request headers with
 * signed or encrypted device parameters. Kinds 4, 6 and 7 decrypt one field of a successful
 * response, and every other value signs JSON body parameters through buildSignedRequest.
 */
package com.zaldavik.drama

import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.webkit.WebSettings
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import lib.analytics.report.device.DeviceReport
import org.json.JSONObject

/**
 * 多用途 OkHttp 拦截器：由构造参数 [kind] 选择具体行为
 * （建立连接、向服务器发送请求、请求体签名/加密与请求头组装、响应体解密）。
 */
class SecureApiInterceptor(

    /** 决定 [intercept] 执行哪一个分支。 */
    @JvmField val kind: Int
) : Interceptor3 {
    /**
     * Each branch casts the chain to RealChain, so any other chain type fails with
     * ClassCastException before the request is touched.
     */
    override fun intercept(chain: Tag): BridgeResponse {
        when (this.kind) {
            0 -> {
                // 为本次调用找到可用连接并创建 exchange
                val realChain = chain as RealChain
                val call = realChain.call
                // The call's flags are read under the call's own lock. A failed check throws
                // IllegalStateException before any connection work starts.
                synchronized(call) {
                    check(call.released) { "released" }
                    check(!call.responseDone)
                    check(!call.requestDone)
                }
                val exchangeFinder = call.exchangeFinder!!
                val client = call.client
                // The codec is created on the healthy connection, and the health-check argument
                // depends on whether the method is GET.
                val codec = try {
                    exchangeFinder.findHealthyConnection(
                        realChain.connectTimeoutMillis,
                        client.retryOnConnectionFailure,
                        realChain.readTimeoutMillis,
                        realChain.request.method != "GET",
                        realChain.writeTimeoutMillis
                    ).newCodec(client, realChain)
                } catch (e: RouteException) {
                    // A route failure is tracked through its first connect exception and then
                    // rethrown unchanged, so the caller can still decide on a retry route.
                    exchangeFinder.trackFailure(e.firstConnectException)
                    throw e
                } catch (e: IOException) {
                    // Any other I/O failure is tracked and then wrapped in RouteException. Callers
                    // therefore see one exception type for every failure to connect.
                    exchangeFinder.trackFailure(e)
                    throw RouteException(e)
                }
                // The same exchange goes into both call fields. Later stages, including
                // callServer, read it back from there and from the copied chain.
                val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
                call.interceptorScopedExchange = exchange
                call.exchange = exchange
                synchronized(call) {
                    call.requestDone = true
                    call.responseDone = true
                }
                // Cancellation is checked only after setup, so a call cancelled during connection
                // work stops here with IOException instead of proceeding.
                if (call.canceled) {
                    throw IOException("Canceled")
                }
                // The chain is copied with the exchange attached, so the interceptors after this
                // one receive a non-null exchange.
                return realChain.copy(exchange = exchange).proceed(realChain.request)
            }
            1 -> {
                // 加密请求体，并把设备信息签名加密后写入请求头
                val currentTimeMillis = System.currentTimeMillis()
                val realChain = chain as RealChain
                val request = realChain.request
                val builder = request.newBuilder()
                // Locale.ROOT keeps the uppercase conversion independent of the device language,
                // so comparing the method name cannot fail on locales with special casing rules.
                val method = request.method.uppercase(Locale.ROOT)
                val key = DeviceKeyConstants.keyBytes
                // Only the two decoded method names get a rewritten body. For every other method
                // the body passes unchanged, but the headers below are still replaced.
                if (method == StringDecoder.decode(byteArrayOf(), key) || method == StringDecoder.decode(byteArrayOf(), key)) {
                    val body = request.body
                    val contentType = body?.contentType()
                    // A body without a content type, or whose media type lacks the decoded
                    // substring, is forwarded as is.
                    if (body != null && contentType != null) {
                        if (contentType.mediaType.contains(StringDecoder.decode(byteArrayOf(), key))) {
                            // The whole body is copied into memory and read as UTF-8, so large or
                            // streaming bodies are held in full at this point.
                            val buffer = SinkBuffer()
                            body.writeTo(buffer)
                            val content = buffer.readUtf8()
                            // A LinkedHashMap keeps insertion order, so the timestamp entry comes
                            // before the content entry in the serialized JSON.
                            val params = linkedMapOf(
                                StringDecoder.decode(byteArrayOf(), key) to currentTimeMillis.toString(),
                                StringDecoder.decode(byteArrayOf(), key) to content
                            )
                            // The signature is computed while the map holds only the timestamp and
                            // content entries. Its own entry is added afterwards, so the signature
                            // never covers itself.
                            params[StringDecoder.decode(byteArrayOf(), key)] = AdWebBridge.signParams(params)
                            val gson = GsonProvider.GSON
                            val paramsJson = gson.toJson(params)
                            StringDecoder.decode(byteArrayOf(), key)
                            AppContextHolder.get()
                            // The signed map is serialized and encrypted as one string, and the
                            // new body is a one-key JSON object whose only value is that
                            // ciphertext.
                            val encryptedJson = gson.toJson(
                                mapOf(StringDecoder.decode(byteArrayOf(), key) to AdWebBridge.encrypt(paramsJson))
                            )
                            // The original content type is kept on the replacement body.
                            val newBody = HttpRequestBody.create(encryptedJson, contentType)
                            // The first decoded method name is rebuilt with post. The only other
                            // name that gets this far is rebuilt as PUT.
                            if (method == StringDecoder.decode(byteArrayOf(), key)) {
                                builder.post(newBody)
                            } else {
                                builder.method("PUT", newBody)
                            }
                        }
                    }
                }
                val timestamp = currentTimeMillis.toString()
                // A missing process tag becomes an empty string, so the signed map never holds
                // null for it.
                val sessionTag = ProcessTraceHelper.processTag ?: ""
                val app = AppContextHolder.get()
                // The value is looked up first in Settings.System, then in Settings.Secure, and
                // becomes an empty string if neither has it.
                val settingPair = StringDecoder.decode(byteArrayOf(), key) to (
                    Settings.System.getString(app.contentResolver, StringDecoder.decode(byteArrayOf(), key))
                        ?: Settings.Secure.getString(app.contentResolver, StringDecoder.decode(byteArrayOf(), key))
                        ?: ""
                    )
                // Reads the stored token preference, with an empty string when the entry is
                // absent.
                val storedPair = StringDecoder.decode(byteArrayOf(), key) to
                    (PreferenceStore4.getPreferences().getString(PreferenceStore4.tokenKey, "") ?: "")
                val brandPair = StringDecoder.decode(byteArrayOf(), key) to (Build.BRAND ?: "")
                val modelPair = StringDecoder.decode(byteArrayOf(), key) to (Build.MODEL ?: "")
                val userAgentKey = StringDecoder.decode(byteArrayOf(), key)
                // The JVM property is used first. If it is null or blank, the WebView default user
                // agent is used, and any failure to get it, such as no WebView, gives an empty
                // string.
                var userAgent = System.getProperty(StringDecoder.decode(byteArrayOf(), key))
                if (userAgent == null || userAgent.isBlank()) {
                    userAgent = runCatching { WebSettings.getDefaultUserAgent(app) }.getOrElse { "" }
                }
                val userAgentPair = userAgentKey to userAgent
                val screenKey = StringDecoder.decode(byteArrayOf(), key)
                val displayMetrics = Resources.getSystem().displayMetrics
                // Width and height are joined with an asterisk, for example 1080 and 2400 become
                // "1080*2400". These are the system metrics, not the metrics of a particular
                // window.
                val screenPair = screenKey to "${displayMetrics.widthPixels}*${displayMetrics.heightPixels}"
                val densityPair = StringDecoder.decode(byteArrayOf(), key) to
                    Resources.getSystem().displayMetrics.densityDpi.toString()
                val constantPair = StringDecoder.decode(byteArrayOf(), key) to StringDecoder.decode(byteArrayOf(), key)
                // This value is not converted to a string here, so Gson writes it with whatever
                // JSON type the returned value has.
                val vpnPair = StringDecoder.decode(byteArrayOf(), key) to NetworkUtils.isVpnUsed(app)
                val abiKey = StringDecoder.decode(byteArrayOf(), key)
                // The first supported ABI is preferred. The single legacy CPU_ABI field is used
                // only when that is blank.
                var abi: String = Build.SUPPORTED_ABIS?.firstOrNull() ?: ""
                if (abi.isBlank()) {
                    abi = Build.CPU_ABI ?: ""
                }
                val abiPair = abiKey to abi
                val languageKey = StringDecoder.decode(byteArrayOf(), key)
                // Only the first locale of the app's configuration is reported.
                val language = app.resources.configuration.locales.get(0).language
                val languagePair = languageKey to (language ?: "")
                val releasePair = StringDecoder.decode(byteArrayOf(), key) to (Build.VERSION.RELEASE ?: "")
                val sdkPair = StringDecoder.decode(byteArrayOf(), key) to Build.VERSION.SDK_INT.toString()
                val constantPair2 = StringDecoder.decode(byteArrayOf(), key) to StringDecoder.decode(byteArrayOf(), key)
                val constantPair3 = StringDecoder.decode(byteArrayOf(), key) to StringDecoder.decode(byteArrayOf(), key)
                val packagePair = StringDecoder.decode(byteArrayOf(), key) to app.packageName
                val versionNameKey = StringDecoder.decode(byteArrayOf(), key)
                // The package lookup is wrapped so that any failure yields an empty version name
                // instead of aborting the request.
                val versionName = runCatching {
                    app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
                }.getOrElse { "" }
                val versionNamePair = versionNameKey to versionName
                val versionCodeKey = StringDecoder.decode(byteArrayOf(), key)
                // longVersionCode is wrapped as well, so any Throwable during the lookup,
                // including a missing method on older platforms, gives an empty string.
                val versionCode = runCatching {
                    app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toString()
                }.getOrElse { "" }
                // Insertion order here is the field order of the device JSON, and the signature is
                // computed over exactly these entries.
                val deviceParams = linkedMapOf(
                    settingPair,
                    storedPair,
                    brandPair,
                    modelPair,
                    userAgentPair,
                    screenPair,
                    densityPair,
                    constantPair,
                    vpnPair,
                    abiPair,
                    languagePair,
                    releasePair,
                    sdkPair,
                    constantPair2,
                    constantPair3,
                    packagePair,
                    versionNamePair,
                    versionCodeKey to versionCode,
                    StringDecoder.decode(byteArrayOf(), key) to AppContextHolder.get().channelId,
                    StringDecoder.decode(byteArrayOf(), key) to sessionTag,
                    StringDecoder.decode(byteArrayOf(), key) to timestamp
                )
                // As with the body, the signature entry is added after signing, so it is not part
                // of its own input.
                deviceParams[StringDecoder.decode(byteArrayOf(), key)] = AdWebBridge.signParams(deviceParams)
                val deviceJson = GsonProvider.GSON.toJson(deviceParams)
                StringDecoder.decode(byteArrayOf(), key)
                AppContextHolder.get()
                // Assigning a new header builder replaces the whole header set. Headers from the
                // original request are not carried over, only these three entries.
                builder.headers = DramaJsonHelper.headersOf(
                    mapOf(
                        StringDecoder.decode(byteArrayOf(), key) to AppContextHolder.get().appKey,
                        StringDecoder.decode(byteArrayOf(), key) to AdWebBridge.encrypt(deviceJson),
                        StringDecoder.decode(byteArrayOf(), key) to timestamp
                    )
                ).newBuilder()
                return realChain.proceed(builder.build())
            }
            // callServer dereferences the chain's exchange, so this kind only works after kind 0
            // has attached one.
            2 -> return callServer(chain)
            3 -> return signRequest(chain)
            4 -> return decodeResponseBody(chain)
            5 -> return encryptRequestAes(chain)
            6 -> return decryptResponseBody(chain)
            7 -> return decryptResponseField(chain)
            else -> {
                // 把请求体中的参数签名后重建请求
                try {
                    // The request is reassigned below only when a body exists. A request without a
                    // body proceeds unchanged.
                    var request = (chain as RealChain).request
                    val builder = request.newBuilder()
                    // Rebuilding with the same method and body gives a copy that the signing step
                    // can build on.
                    builder.method(request.method, request.body)
                    val copied = builder.build()
                    val body = copied.body
                    if (body != null) {
                        val buffer = SinkBuffer()
                        body.writeTo(buffer)
                        val content = buffer.readUtf8()
                        val httpUrl = copied.url
                        val url = try {
                            URL(httpUrl.urlString)
                        } catch (e: MalformedURLException) {
                            throw RuntimeException(e)
                        }
                        url.toString().contains("SdkUserLogs/saveUserActiveLogs")
                        // Trimming drops all leading and trailing characters at or below space. A
                        // body such as " {\"a\":1} " is then treated as JSON, while "a=1" or an
                        // empty body is signed with only appId.
                        val trimmed = content.trim { it <= ' ' }
                        if ((DramaJsonHelper.isNullOrEmpty(content) || (!trimmed.startsWith("{") || !trimmed.endsWith("}")))
                            && (DramaJsonHelper.isNullOrEmpty(content) || (!trimmed.startsWith("[") || !trimmed.endsWith("]")))
                        ) {
                            request = buildSignedRequest(copied, TreeMap())
                        } else {
                            // Each top-level key becomes a sorted parameter, and getString turns
                            // numbers and booleans into text. For example {"b":2,"a":true} gives
                            // a=true, b=2.
                            val jsonObject = JSONObject(content)
                            val params = TreeMap<String, String>()
                            val keys = jsonObject.keys()
                            while (keys.hasNext()) {
                                val next = keys.next()
                                params[next] = jsonObject.getString(next)
                            }
                            request = buildSignedRequest(copied, params)
                        }
                    }
                    return chain.proceed(request)
                } catch (th: Throwable) {
                    // Every Throwable is passed on as IOException, with existing IOExceptions left
                    // unwrapped, so the caller of the chain handles only I/O failures.
                    if (th is IOException) {
                        throw th
                    }
                    throw IOException(th)
                }
            }
        }
    }

    /** 写出请求头与请求体，然后读取服务器响应。 */
    private fun callServer(chain: Tag): BridgeResponse {
        val realChain = chain as RealChain
        // The non-null assertion requires that an earlier kind 0 stage attached an exchange to
        // this chain.
        val exchange = realChain.exchange!!
        val request = realChain.request
        val requestBody = request.body
        // The send time is taken before the headers are written and is stamped on every response
        // builder below.
        val sentRequestMillis = System.currentTimeMillis()
        var invokeStartEvent = true
        var responseBuilder: ResponseBuilder? = null
        var sendRequestException: IOException? = null
        try {
            val call = exchange.call
            val eventListener = exchange.eventListener
            val codec = exchange.codec
            try {
                // A header write failure is reported to the listener and tracked on the exchange
                // before it is rethrown. The outer catch then decides whether it can be deferred.
                eventListener.requestHeadersStart(call)
                codec.writeRequestHeaders(request)
                eventListener.requestHeadersEnd(call, request)
            } catch (e: IOException) {
                eventListener.requestFailed(call, e)
                exchange.trackFailure(e)
                throw e
            }
            // A body is sent only when the method allows one and a body exists. Otherwise the
            // request side of the exchange ends right away.
            if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                // With Expect: 100-continue, the headers are flushed and the server's reply is
                // read first. A non-null builder means the server answered finally and the body
                // must not be sent.
                if ("100-continue".equals(request.headers.get("Expect"), ignoreCase = true)) {
                    try {
                        codec.flushRequest()
                    } catch (e: IOException) {
                        eventListener.requestFailed(call, e)
                        exchange.trackFailure(e)
                        throw e
                    }
                    responseBuilder = exchange.readResponseHeaders(true)
                    eventListener.responseHeadersStart(call)
                    invokeStartEvent = false
                }
                if (responseBuilder == null) {
                    // For a duplex body the sink is left open after writeTo, so the body can keep
                    // streaming while the response is read. finishRequest is skipped for it below.
                    if (requestBody.isDuplex()) {
                        try {
                            codec.flushRequest()
                        } catch (e: IOException) {
                            eventListener.requestFailed(call, e)
                            exchange.trackFailure(e)
                            throw e
                        }
                        exchange.isDuplex = true
                        val contentLength = requestBody.contentLength()
                        eventListener.requestBodyStart(call)
                        val sink = codec.createRequestBody(request, contentLength)
                        requestBody.writeTo(RealBufferedSink(RequestBodySink(exchange, sink, contentLength)))
                    } else {
                        // A non-duplex body is written in full and its sink closed, which
                        // completes the request body before finishRequest.
                        exchange.isDuplex = false
                        val contentLength = requestBody.contentLength()
                        eventListener.requestBodyStart(call)
                        val sink = codec.createRequestBody(request, contentLength)
                        val bufferedSink = RealBufferedSink(RequestBodySink(exchange, sink, contentLength))
                        requestBody.writeTo(bufferedSink)
                        bufferedSink.close()
                    }
                } else {
                    // The server answered before the body was sent, so the request side ends. On
                    // an HTTP/1 connection, noNewExchanges keeps the connection from being reused,
                    // because the unsent body leaves it in an unknown state.
                    call.exitExchange(exchange, true, false, null)
                    if (exchange.connection.http2Connection == null) {
                        codec.connection.noNewExchanges()
                    }
                }
            } else {
                call.exitExchange(exchange, true, false, null)
            }
            // finishRequest runs for a request with no body or a non-duplex body. A duplex body
            // finishes when its own writer closes it.
            if (requestBody == null || !requestBody.isDuplex()) {
                try {
                    codec.finishRequest()
                } catch (e: IOException) {
                    eventListener.requestFailed(call, e)
                    exchange.trackFailure(e)
                    throw e
                }
            }
        } catch (e: IOException) {
            // A shutdown of the connection is always rethrown, and so is any failure the exchange
            // has not tracked. A tracked send failure is kept so that a response the server may
            // already have sent can still be read.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.hasFailure) {
                throw e
            }
            sendRequestException = e
        }
        try {
            if (responseBuilder == null) {
                // Headers are read here unless the 100-continue path already produced a builder.
                // The flag makes the listener's start event fire only once.
                responseBuilder = exchange.readResponseHeaders(false)
                if (invokeStartEvent) {
                    exchange.eventListener.responseHeadersStart(exchange.call)
                    invokeStartEvent = false
                }
            }
            // Request, handshake and both timestamps are stamped on the builder before building,
            // so the response records when it was sent and received.
            val firstBuilder = responseBuilder!!
            firstBuilder.request = request
            firstBuilder.handshake = exchange.connection.handshake
            firstBuilder.sentRequestAtMillis = sentRequestMillis
            firstBuilder.receivedResponseAtMillis = System.currentTimeMillis()
            var response = firstBuilder.build()
            var code = response.code
            val call = exchange.call
            val eventListener = exchange.eventListener
            // 100 与 1xx 的中间响应忽略，继续读取真正的响应
            if (code == 100 || code in 102 until 200) {
                val nextBuilder = exchange.readResponseHeaders(false)!!
                if (invokeStartEvent) {
                    eventListener.responseHeadersStart(call)
                }
                nextBuilder.request = request
                nextBuilder.handshake = exchange.connection.handshake
                nextBuilder.sentRequestAtMillis = sentRequestMillis
                nextBuilder.receivedResponseAtMillis = System.currentTimeMillis()
                response = nextBuilder.build()
                code = response.code
            }
            eventListener.responseHeadersEnd(call, response)
            val bodyBuilder = response.newBuilder()
            // The body is opened only after headers end, so the response handed on streams from
            // the exchange.
            bodyBuilder.body = exchange.openResponseBody(response)
            val finalResponse = bodyBuilder.build()
            // "Connection: close" on either the request or the response stops further exchanges on
            // this connection, so it is not pooled for reuse.
            if (!"close".equals(finalResponse.request.headers.get("Connection"), ignoreCase = true)) {
                val connectionHeader = finalResponse.headers.get("Connection")
                if ("close".equals(connectionHeader, ignoreCase = true)) {
                    exchange.codec.connection.noNewExchanges()
                }
            } else {
                exchange.codec.connection.noNewExchanges()
            }
            // For 204 and 205, a content length of zero or unknown (-1) is accepted. For example,
            // a 204 with Content-Length 5 throws ProtocolException.
            if (code != 204 && code != 205) {
                return finalResponse
            }
            val body = finalResponse.body
            val contentLength = body?.contentLength() ?: -1L
            if (contentLength <= 0L) {
                return finalResponse
            }
            throw ProtocolException("HTTP $code had non-zero Content-Length: ${body?.contentLength()}")
        } catch (e: IOException) {
            // If a send failure was deferred, it is thrown with this read failure attached as
            // suppressed, so the first cause is kept.
            val pending = sendRequestException
            if (pending != null) {
                pending.addSuppressed(e)
                throw pending
            }
            throw e
        }
    }

    /** 对请求体签名加密，并把签名后的公共参数写入请求头。 */
    private fun signRequest(chain: Tag): BridgeResponse {
        val currentTimeMillis = System.currentTimeMillis()
        val realChain = chain as RealChain
        val request = realChain.request
        val builder = request.newBuilder()
        // As in kind 1, the method name is uppercased with Locale.ROOT before it is compared with
        // the two decoded names.
        val method = request.method.uppercase(Locale.ROOT)
        val key = Utf8Constants.keyBytes
        if (StringDecoder.decode(byteArrayOf(), key) == method || StringDecoder.decode(byteArrayOf(), key) == method) {
            val body = request.body
            if (body != null) {
                val contentType = body.contentType()
                if (contentType != null) {
                    if (contentType.mediaType.contains(StringDecoder.decode(byteArrayOf(), key))) {
                        val buffer = SinkBuffer()
                        body.writeTo(buffer)
                        val content = buffer.readUtf8()
                        // These are HashMaps, so the serialized field order is not fixed, unlike
                        // the LinkedHashMaps used by kind 1.
                        val wrapper = HashMap<String, String>()
                        val wrapperKey = StringDecoder.decode(byteArrayOf(), key)
                        val params = HashMap<String, String>()
                        params[StringDecoder.decode(byteArrayOf(), key)] = currentTimeMillis.toString()
                        params[StringDecoder.decode(byteArrayOf(), key)] = content
                        // The signature is computed over the timestamp and content only. It is
                        // stored after the computation, so it never signs itself.
                        params[StringDecoder.decode(byteArrayOf(), key)] = CryptoUtils.signParams(params)
                        val paramsJson = AppUtils2.toJson(params)
                        StringDecoder.decode(byteArrayOf(), key)
                        StringDecoder.decode(byteArrayOf(), key)
                        // The encrypted parameter JSON becomes the only value of the one-key
                        // wrapper object that replaces the body.
                        wrapper[wrapperKey] = CryptoUtils.encrypt(paramsJson)
                        val wrapperJson = AppUtils2.toJson(wrapper)
                        val newBody = HttpRequestBody.create(wrapperJson, contentType)
                        if (StringDecoder.decode(byteArrayOf(), key) == method) {
                            builder.post(newBody)
                        } else {
                            builder.method("PUT", newBody)
                        }
                    }
                }
            }
        }
        val constantValue = StringDecoder.decode(byteArrayOf(), key)
        val timestamp = currentTimeMillis.toString()
        // Header parameters start from a fresh mutable copy of the device map and then get token,
        // network type, process tag, a fixed value and the timestamp.
        val headerParams = DeviceInfo2.toMutableMap()
        headerParams[StringDecoder.decode(byteArrayOf(), key)] = AppPreferences.tokenKey
        headerParams[StringDecoder.decode(byteArrayOf(), key)] = DeviceInfo2.getNetworkType()
        headerParams[StringDecoder.decode(byteArrayOf(), key)] = ProcessTraceHelper.processTag ?: ""
        headerParams[StringDecoder.decode(byteArrayOf(), key)] = constantValue
        headerParams[StringDecoder.decode(byteArrayOf(), key)] = timestamp
        val gson = Gson()
        // The signature covers every header parameter added so far and is stored last.
        headerParams[StringDecoder.decode(byteArrayOf(), key)] = CryptoUtils.signParams(headerParams)
        val headerJson = gson.toJson(headerParams)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        // As in kind 1, assigning the header builder drops every original header. Only the trace
        // id, the encrypted parameter JSON and the timestamp are sent.
        builder.headers = DramaJsonHelper.headersOf(
            mutableMapOf(
                StringDecoder.decode(byteArrayOf(), key) to ProcessTraceHelper.traceId,
                StringDecoder.decode(byteArrayOf(), key) to CryptoUtils.encrypt(headerJson),
                StringDecoder.decode(byteArrayOf(), key) to timestamp
            )
        ).newBuilder()
        return realChain.proceed(builder.build())
    }

    /** 解密响应 JSON 中的加密字段并替换回原对象。 */
    private fun decodeResponseBody(chain: Tag): BridgeResponse {
        val realChain = chain as RealChain
        // The request is sent first, and all of the remaining work rewrites the response that
        // comes back.
        val response = realChain.proceed(realChain.request)
        val successful = response.isSuccessful()
        val key = DeviceKeyConstants.keyBytes
        // runCatching is inline, so each return inside the lambda returns from decodeResponseBody
        // itself and skips the fallback.
        val result = runCatching {
            if (!successful) {
                return response
            }
            // string() consumes the body, so every path after this point builds a new body from
            // the text it read.
            val text = response.body?.string() ?: ""
            if (text.isBlank()) {
                return response
            }
            // A body that is not a JSON object, such as an array or plain text, throws here and
            // lands in the fallback.
            val jsonObject = JsonParser.parseString(text).asJsonObject
            val element = jsonObject.get(StringDecoder.decode(byteArrayOf(), key))
            val encrypted = (if (element != null && !element.isJsonNull) element.asString else null) ?: ""
            // When the field is missing, null or blank, the original text is returned under the
            // decoded media type.
            if (encrypted.isBlank()) {
                val builder = response.newBuilder()
                builder.body = ResponseBody.create(text, MediaType.parse(StringDecoder.decode(byteArrayOf(), key)))
                return builder.build()
            }
            // A blank decryption result also leaves the original text unchanged.
            val decrypted = AdWebBridge.decrypt(encrypted)
            if (decrypted.isBlank()) {
                val builder = response.newBuilder()
                builder.body = ResponseBody.create(text, MediaType.parse(StringDecoder.decode(byteArrayOf(), key)))
                return builder.build()
            }
            // The decrypted text is parsed as JSON and replaces the field in place. If the text is
            // not valid JSON, parsing throws and the fallback is used.
            jsonObject.add(StringDecoder.decode(byteArrayOf(), key), JsonParser.parseString(decrypted))
            val json = GsonProvider.GSON.toJson(jsonObject as Any)
            StringDecoder.decode(byteArrayOf(), key)
            AppContextHolder.get()
            val builder = response.newBuilder()
            builder.body = ResponseBody.create(json, MediaType.parse(StringDecoder.decode(byteArrayOf(), key)))
            builder.build()
        }
        // Any failure in the block gives the same fixed body, whatever the cause, and the original
        // status and headers are kept.
        return result.getOrElse {
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            val fallback = StringDecoder.decode(byteArrayOf(), key)
            val builder = response.newBuilder()
            builder.body = ResponseBody.create(fallback, MediaType.parse(StringDecoder.decode(byteArrayOf(), key)))
            builder.build()
        }
    }

    /** 用 AES 加密请求体，并写入公共请求头。 */
    private fun encryptRequestAes(chain: Tag): BridgeResponse {
        val currentTimeMillis = System.currentTimeMillis()
        val realChain = chain as RealChain
        val request = realChain.request
        val builder = request.newBuilder()
        val method = request.method.uppercase(Locale.ROOT)
        // Both the method names and the media-type check come from this key's decoded strings, not
        // from the ones used by kinds 1 and 3.
        val key = AesKeyConstants.keyBytes
        if (StringDecoder.decode(byteArrayOf(), key) == method || StringDecoder.decode(byteArrayOf(), key) == method) {
            val body = request.body
            if (body != null) {
                val contentType = body.contentType()
                if (contentType != null) {
                    if (contentType.mediaType.contains(StringDecoder.decode(byteArrayOf(), key))) {
                        val buffer = SinkBuffer()
                        body.writeTo(buffer)
                        val content = buffer.readUtf8()
                        val wrapper = HashMap<String, String>()
                        val wrapperKey = StringDecoder.decode(byteArrayOf(), key)
                        StringDecoder.decode(byteArrayOf(), key)
                        val encrypted = try {
                            // The key material is the UTF-8 bytes of the stored secret string, so
                            // its byte length decides which AES key size is used.
                            val secretKeySpec = SecretKeySpec(
                                (ByteConstantsG.secretKey.value as String).toByteArray(StandardCharsets.UTF_8),
                                StringDecoder.decode(byteArrayOf(), key)
                            )
                            // The IV is built from the same bytes as the key.
                            val ivParameterSpec = IvParameterSpec(secretKeySpec.encoded)
                            val instance: Cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), key))
                            // Mode 1 is Cipher.ENCRYPT_MODE.
                            instance.init(1, secretKeySpec, ivParameterSpec)
                            val charset = Charsets.UTF_8
                            // NO_WRAP gives Base64 on a single line without line breaks, so the
                            // ciphertext sits cleanly in a JSON string.
                            val encoded = Base64.encode(instance.doFinal(content.toByteArray(charset)), Base64.NO_WRAP)
                            String(encoded, charset)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        wrapper[wrapperKey] = encrypted
                        val wrapperJson = GsonProvider.GSON.toJson(wrapper)
                        val newBody = HttpRequestBody.create(wrapperJson, contentType)
                        if (StringDecoder.decode(byteArrayOf(), AesKeyConstants.keyBytes) == method) {
                            builder.post(newBody)
                        } else {
                            builder.method("PUT", newBody)
                        }
                    }
                }
            }
        }
        StringDecoder.decode(byteArrayOf(), key)
        currentTimeMillis.toString()
        // The header set is replaced by the device map plus two entries. The timestamp computed
        // above is not among them.
        val headerParams = DeviceInfo2.toMutableMap()
        headerParams[StringDecoder.decode(byteArrayOf(), key)] = StringDecoder.decode(byteArrayOf(), key)
        headerParams[StringDecoder.decode(byteArrayOf(), key)] = ApiKeys.headerToken
        builder.headers = DramaJsonHelper.headersOf(headerParams).newBuilder()
        return realChain.proceed(builder.build())
    }

    /** 用 AES 解密响应中的加密字段；解析失败时返回由状态码与消息组成的 JSON。 */
    private fun decryptResponseBody(chain: Tag): BridgeResponse {
        val realChain = chain as RealChain
        val response = realChain.proceed(realChain.request)
        // Only successful responses are rewritten. Any other response is returned exactly as the
        // chain produced it.
        if (response.isSuccessful()) {
            val result = runCatching {
                // A null body falls back to a decoded default string before parsing.
                val text = response.body?.string() ?: StringDecoder.decode(byteArrayOf(), AesKeyConstants.keyBytes)
                val type = object : TypeToken<HashMap<String, Any?>>() {}.type
                // Parsing into HashMap<String, Any?> makes Gson read every JSON number as Double.
                // When the map is serialized again, 200 comes out as 200.0.
                val map: HashMap<String, Any?> = GsonProvider.GSON.fromJson(text, type)
                val key = AesKeyConstants.keyBytes
                val encryptedValue = map[StringDecoder.decode(byteArrayOf(), key)]
                // Decryption runs only for a present, non-empty value. Otherwise the original text
                // is returned unchanged.
                if (encryptedValue != null && encryptedValue.toString().length > 0) {
                    val decrypted = ByteConstantsG.decrypt(encryptedValue.toString())
                    if (decrypted.length > 0) {
                        // The field is blanked before serializing, and the decrypted text is then
                        // inserted into the serialized JSON by a string replace, verbatim and
                        // without JSON escaping.
                        map[StringDecoder.decode(byteArrayOf(), key)] = ""
                        val json = GsonProvider.GSON.toJson(map).replace(
                            StringDecoder.decode(byteArrayOf(), key),
                            StringDecoder.decode(byteArrayOf(), key) + decrypted
                        )
                        StringDecoder.decode(byteArrayOf(), key)
                        val builder = response.newBuilder()
                        builder.body = ResponseBody.create(json, MediaType.parse(StringDecoder.decode(byteArrayOf(), key)))
                        return builder.build()
                    }
                }
                val builder = response.newBuilder()
                builder.body = ResponseBody.create(text, MediaType.parse(StringDecoder.decode(byteArrayOf(), key)))
                builder.build()
            }
            // A parse or decrypt failure gives a small JSON body holding the status code and a
            // flag that tells whether the status message is empty.
            return result.getOrElse {
                val isMessageEmpty = TextUtils.isEmpty(response.message)
                val builder = response.newBuilder()
                val key = AesKeyConstants.keyBytes
                val errorJson = GsonProvider.GSON.toJson(
                    mutableMapOf(
                        StringDecoder.decode(byteArrayOf(), key) to response.code,
                        StringDecoder.decode(byteArrayOf(), key) to isMessageEmpty
                    )
                )
                builder.body = ResponseBody.create(errorJson, MediaType.parse(StringDecoder.decode(byteArrayOf(), key)))
                builder.build()
            }
        }
        return response
    }

    /** 解密响应中的加密字段；解析失败时返回固定的 JSON。 */
    private fun decryptResponseField(chain: Tag): BridgeResponse {
        val realChain = chain as RealChain
        val response = realChain.proceed(realChain.request)
        if (response.isSuccessful()) {
            val result = runCatching {
                // Same flow as decryptResponseBody, but with the Utf8Constants strings,
                // CryptoUtils for decryption and AppUtils2 for JSON.
                val text = response.body?.string() ?: StringDecoder.decode(byteArrayOf(), Utf8Constants.keyBytes)
                val type = object : TypeToken<HashMap<String, Any?>>() {}.type
                val map: HashMap<String, Any?> = GsonProvider.GSON.fromJson(text, type)
                val key = Utf8Constants.keyBytes
                val encryptedValue = map[StringDecoder.decode(byteArrayOf(), key)]
                if (encryptedValue != null && encryptedValue.toString().length > 0) {
                    val decrypted = CryptoUtils.decrypt(encryptedValue.toString())
                    if (decrypted.length > 0) {
                        // As in kind 6, the field is blanked and the decrypted text is inserted
                        // verbatim by string replacement.
                        map[StringDecoder.decode(byteArrayOf(), key)] = ""
                        val json = AppUtils2.toJson(map).replace(
                            StringDecoder.decode(byteArrayOf(), key),
                            StringDecoder.decode(byteArrayOf(), key) + decrypted
                        )
                        StringDecoder.decode(byteArrayOf(), key)
                        StringDecoder.decode(byteArrayOf(), key)
                        val builder = response.newBuilder()
                        builder.body = ResponseBody.create(json, MediaType.parse(StringDecoder.decode(byteArrayOf(), key)))
                        return builder.build()
                    }
                }
                val builder = response.newBuilder()
                builder.body = ResponseBody.create(text, MediaType.parse(StringDecoder.decode(byteArrayOf(), key)))
                builder.build()
            }
            // Any failure gives a body built from two fixed decoded pairs, so the response content
            // does not depend on the error.
            return result.getOrElse {
                val builder = response.newBuilder()
                val key = Utf8Constants.keyBytes
                val errorJson = AppUtils2.toJson(
                    mutableMapOf(
                        StringDecoder.decode(byteArrayOf(), key) to StringDecoder.decode(byteArrayOf(), key),
                        StringDecoder.decode(byteArrayOf(), key) to StringDecoder.decode(byteArrayOf(), key)
                    )
                )
                builder.body = ResponseBody.create(errorJson, MediaType.parse(StringDecoder.decode(byteArrayOf(), key)))
                builder.build()
            }
        }
        return response
    }

    /**
     * Holds a shared kind 0 instance, so connection setup does not need a new object for each
     * chain.
     */
    companion object {
        /** 负责建立连接的实例（kind = 0）。 */
        @JvmField
        val connectInterceptor: SecureApiInterceptor = SecureApiInterceptor(0)

        /**
         * 在 [map] 中加入 `appId`，按键序拼接参数与密钥后生成签名 `sign`，
         * 以全部参数重建 JSON 请求体，并写入 Authorization、应用信息与 `report` 等请求头。
         */
        @JvmStatic
        fun buildSignedRequest(
            request: Request,
            map: TreeMap<String, String>
        ): Request {
            // appId is always added, so even an empty parameter map is signed over at least that
            // entry.
            map["appId"] = ApiSession.getInstance().config.appId as String
            val sb = StringBuilder()
            val query = StringBuilder()
            // Iterating a TreeMap gives ascending key order. For example b=2 and a=1 with appId X
            // give "a=1&appId=X&b=2", and the app secret is appended after it.
            for (entry in map.entries) {
                if (query.length > 0) {
                    query.append("&")
                }
                query.append(entry.key)
                query.append("=")
                query.append(entry.value)
            }
            val content = sb.append(query.toString()).append(ApiSession.getInstance().config.appSecret as String).toString()
            var signature = ""
            try {
                // If the digest algorithm is unavailable, the exception is swallowed and sign is
                // written as an empty string.
                val digest = MessageDigest.getInstance("")
                val bytes = digest.digest(content.toByteArray())
                val hexString = StringBuilder()
                for (b in bytes) {
                    // Masking with 0xFF turns negative bytes into 0..255, and single digits get a
                    // leading zero. For example, byte -1 becomes "ff" and byte 10 becomes "0a".
                    val hex = Integer.toHexString(0xFF and b.toInt())
                    if (hex.length == 1) hexString.append('0')
                    hexString.append(hex)
                }
                signature = hexString.toString()
            } catch (e: NoSuchAlgorithmException) {
            }
            // The non-null assertion on the body holds because the only caller shown invokes this
            // method inside a non-null body check.
            val contentType = request.body!!.contentType()
            map["sign"] = signature
            // Every parameter, including appId and sign, becomes a top-level JSON string in the
            // new body, which keeps the original content type.
            val param = JSONObject()
            try {
                for (entry in map.entries) {
                    param.put(entry.key, entry.value)
                }
            } catch (e: Exception) {
            }
            val body = HttpRequestBody.create(contentType, param.toString())
            val requestBuilder = request.newBuilder()
            val headers = HeaderBuilder(1)
            val session = ApiSession.getInstance()
            // The session token is loaded lazily from preferences when it is null. The same load
            // is repeated before each header that uses the token.
            if (session.token == null) {
                session.token = TokenPrefs.getInstance().prefs.getString("", "")
            }
            // Authorization is added only for a non-empty token, as "Bearer " followed by the
            // token.
            if (!DramaJsonHelper.isNullOrEmpty(session.token)) {
                val authorization = StringBuilder("Bearer ")
                val current = ApiSession.getInstance()
                if (current.token == null) {
                    current.token = TokenPrefs.getInstance().prefs.getString("", "")
                }
                headers.add("Authorization", authorization.append(current.token).toString())
            }
            val appId = ApiSession.getInstance().config.appId as String
            if (!DramaJsonHelper.isNullOrEmpty(appId)) {
                headers.add("appid", appId)
            }
            headers.add("language", ApiSession.getInstance().language())
            headers.add("version", "1.0.9")
            headers.add("vcode", "10")
            headers.add("deviceOs", "android")
            headers.add("source", "android")
            val tokenSession = ApiSession.getInstance()
            if (tokenSession.token == null) {
                tokenSession.token = TokenPrefs.getInstance().prefs.getString("", "")
            }
            // This header is added whatever the token holds, even when no Authorization header was
            // added above.
            headers.add("token", tokenSession.token)
            headers.add("package", ApiSession.getInstance().packageName)
            // Any failure while building the report is swallowed, and the request then goes out
            // without a report header.
            try {
                headers.add(
                    "report",
                    ActivityEvent2.buildReport(
                        DeviceReport.getInstance().deviceInfo(),
                        ApiSession.getInstance().config.reportId as String,
                        ApiSession.getInstance().config.reportSecret as String
                    )
                )
            } catch (e: Exception) {
            }
            // The new header set replaces all of the request's original headers, and the method is
            // kept with the rebuilt signed body.
            requestBuilder.headers = headers.build().newBuilder()
            requestBuilder.method(request.method, body)
            return requestBuilder.build()
        }
    }
}
