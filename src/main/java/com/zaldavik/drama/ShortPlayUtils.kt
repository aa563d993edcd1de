/*
 * Gathers shared static helpers for URL text, HTTP headers, Cache-Control parsing, activity
 * launching, Room queries and device or codec probes. The URL helpers feed one another:
 * appendUriTo writes the scheme, then calls buildAuthority and getPathString for the rest. Both
 * header builders trim each name and value, then check them with checkHeaderName and
 * checkHeaderValue before wrapping them in a HeaderSet. The query helpers all call
 * getDefaultNames, whose list size sets how many SQL placeholders are written and bound. The
 * companion holds shared state: a date format made on first use, plus single encoder and callback
 * instances.
 */
package com.zaldavik.drama

import android.app.Activity
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders

import com.bytedance.sdk.shortplay.api.ShortPlay

import j.drama.play.jowosdk.entity.response.DramaInfo

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.readByteArray

import org.json.JSONArray
import org.json.JSONObject

abstract class ShortPlayUtils {
    companion object {
        /**
         * Stays null until the first getDateFormat call, then holds that one instance for all
         * later callers.
         */
        var dateFormat: SimpleDateFormat? = null
        val pathEncoder: DramaShareAdCallbacks = DramaShareAdCallbacks()
        val queryEncoder: DramaShareAdCallbacks = DramaShareAdCallbacks()
        val fragmentEncoder: DramaShareAdCallbacks = DramaShareAdCallbacks()
        val userInfoEncoder: DramaShareAdCallbacks = DramaShareAdCallbacks()
        val hostEncoder: DramaShareAdCallbacks = DramaShareAdCallbacks()
        val indexedCallback: IndexedCallback = IndexedCallback(19)


        /**
         * Builds "user:password@host:port". The password is written only when a username exists,
         * and "@" only follows a username. With default port 80, port 8080 gives "host:8080",
         * while port 80 or 0 gives just "host".
         */
        fun buildAuthority(url: UrlBuilder): String {
            val authority = StringBuilder()
            val userInfo = StringBuilder().apply {
                url.encodedUsername?.let {
                    append(it)
                    url.encodedPassword?.let { password ->
                        append(':').append(password)
                    }
                    append("@")
                }
            }
            authority.append(userInfo.toString())
            authority.append(url.host)

            val port = url.port
            // A port of 0 counts as unset, so it is never written.
            if (port != 0 && port != url.currentScheme().defaultPort) {
                authority.append(":")
                    .append(port.toString())
            }
            return authority.toString()
        }


        /**
         * Returns a decoded prefix with record.timestamp appended, so the key changes with each
         * timestamp.
         */
        fun buildPrefixedName(record: ParcelableRecord2): String {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + record.timestamp
        }

        /**
         * Lists HEVC profile levels that decoders on this device support, as a JSON array of
         * names. Encoders and alias codecs are skipped, and only the "video/hevc" type is read.
         * Each level number is named after the first static int field of CodecProfileLevel whose
         * name contains "HEVC" and whose value is equal. When no field matches, the number itself
         * is used as text. The array follows HashSet order, so it is not sorted.
         */
        fun getHevcProfileLevels(): JSONArray {
            val hevcProfileLevels = HashSet<String>()

            val codecInfos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
            for (info in codecInfos) {
                if (info.isEncoder) continue

                // Skip alias codecs; isAlias was added in API 29.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (info.isAlias) continue
                }

                for (type in info.supportedTypes) {
                    if (type != "video/hevc") continue
                    // A type without capabilities is skipped rather than stopping the whole scan.
                    val caps = info.getCapabilitiesForType(type) ?: continue
                    for (profileLevel in caps.profileLevels) {
                        val levelValue = profileLevel.level
                        val name = MediaCodecInfo.CodecProfileLevel::class.java.fields
                            .firstOrNull { field ->
                                field.type == Int::class.javaPrimitiveType
                                        && field.name.contains("HEVC")
                                        && try {
                                    // The fields are static constants, so getInt takes null as the
                                    // receiver. A field that can't be read counts as no match.
                                    field.getInt(null) == levelValue
                                } catch (_: IllegalAccessException) {
                                    false
                                }
                            }?.name ?: levelValue.toString()
                        // A level reported by several decoders is stored only once, because this
                        // is a set.
                        hevcProfileLevels.add(name)
                    }
                }
            }

            val array = JSONArray()
            for (level in hevcProfileLevels) array.put(level)
            return array
        }

        /**
         * A header name must be non-empty and may hold only visible ASCII from 0x21 to 0x7E, so
         * spaces and tabs are rejected. For "X Id" this throws at index 1 with char 0x20.
         */
        fun checkHeaderName(name: String) {
            require(name.length > 0) { "name is empty" }

            for (i in 0 until name.length) {
                val c: Char = name[i]
                if (c !in '\u0021'..'\u007e') {
                    // "%#04x" prints the bad char in hex, so a space shows as 0x20.
                    throw IllegalArgumentException(Util2.format("Unexpected char %#04x at %d in header name: %s", c.toInt(), i, name))
                }
            }
        }

        /**
         * Opens target with the given extras packed into a Bundle by their runtime type. Only Int,
         * Long, String, Boolean, Float, Double and Parcelable values are accepted. Any other type
         * throws IllegalArgumentException naming its class. A null value reaches the else branch,
         * where value!! throws NullPointerException instead.
         */
        fun startActivityWithExtras(
            activity: Activity,
            target: Class<*>,
            vararg extras: Pair<String, Any?>
        ) {
            val intent = Intent(activity, target)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

            val bundle = Bundle()

            extras.forEach { (key, value) ->
                when (value) {
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is String -> bundle.putString(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Double -> bundle.putDouble(key, value)

                    is Parcelable -> bundle.putParcelable(key, value)
                    else -> throw IllegalArgumentException(
                        "${StringDecoder.xorDecode(
                            byteArrayOf(),
                            ByteKeys.key
                        )}${value!!.javaClass.name}"
                    )
                }
            }
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // The Bundle is copied into the intent only after every extra has been checked, so a
            // bad extra stops the launch before anything starts.
            intent.putExtras(bundle)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            activity.startActivity(intent)
        }

        /**
         * Returns a decoded prefix with play.id appended, giving one key per play.
         */
        fun buildPlayKey(play: ShortPlay): String {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + play.id
        }

        /**
         * If name is one of the three default names, all three are returned, so a query matches
         * any of them. Any other name is returned alone in a one-item list. The callers use the
         * list size as the number of placeholders and bound values.
         */
        fun getDefaultNames(name: String): List<String> {
            val defaultNames = listOf(
                StringDecoder.xorDecode(byteArrayOf(0x06, 0x0d), ByteKeys.key),
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            )
            return if (defaultNames.contains(name)) {
                defaultNames
            } else {
                listOf(name)
            }
        }

        /**
         * Turns the path segments into text with no leading slash. An empty list gives "". A
         * single empty segment gives "/". ["a"] gives "a", and ["a","b"] gives "a/b". appendUriTo
         * adds the leading slash where it is needed.
         */
        fun getPathString(url: UrlBuilder): String = when {
            url.encodedPathSegments.isEmpty() -> ""
            url.encodedPathSegments.size == 1 -> if (url.encodedPathSegments.first()
                    .isEmpty()
            ) "/" else url.encodedPathSegments.first()

            else -> url.encodedPathSegments.joinToString("/")
        }

        /**
         * Only the extras of intent are copied into a new explicit intent for target. Its action,
         * data and flags are not carried over.
         */
        fun startActivityWithIntent(activity: Activity, target: Class<*>, intent: Intent) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            val newIntent = Intent(activity, target).apply {
                putExtras(intent)
            }
            activity.startActivity(newIntent)
        }

        fun setPath(url: UrlBuilder, path: String) {
            url.encodedPathSegments = when {
                // A blank path clears the segments, and "/" uses the shared rootPath list rather
                // than splitting.
                path.isBlank() -> emptyList()
                path == "/" -> UrlPaths.rootPath
                else -> path.split(*charArrayOf()).toMutableList()
            }
        }

        /**
         * isSuccessResponse calls this when a response is missing, fails to parse, or has a
         * nonzero code.
         */
        @JvmStatic
        fun resetStoredValue() {
            val sharedPreferencesUtils = AppPrefs.store.preferences
            val preValue = sharedPreferencesUtils.getString("", "")
            val newValue = if (!isNullOrEmpty(preValue)) {
                if (preValue != "") "" else ""
            } else {
                ""
            }
            AppPrefs.store.putString("", newValue)
        }

        /**
         * A header value may hold tab and chars from 0x20 to 0x7E. For "a\nb" this throws at index
         * 1 with 0x0a. The value is added to the message only when Util2.isSensitiveHeader(name)
         * is false.
         */
        fun checkHeaderValue(value: String, name: String) {
            for (i in 0 until value.length) {
                val c: Char = value[i]
                if (c != '\t' && (c < 32.toChar() || c > 126.toChar())) {
                    throw IllegalArgumentException(Util2.format("Unexpected char %#04x at %d in %s value", c.toInt(), i, name) + (if (Util2.isSensitiveHeader(name)) "" else ": $value"))
                }
            }
        }

        /**
         * Only null or length 0 counts as empty, so a string of only spaces is not empty.
         */
        fun isNullOrEmpty(sequence: CharSequence?): Boolean {
            return sequence == null || sequence.length == 0
        }

        /**
         * Guesses whether the app runs on an emulator by matching known Build fingerprint, model,
         * manufacturer, brand, device and product markers. It returns true as soon as any one
         * marker matches.
         */
        fun isEmulator(): Boolean {
            return (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk" == Build.PRODUCT)
        }

        /**
         * With a null name, this runs a fixed query through QueryTask. Otherwise it builds a
         * multi-line query whose placeholder count is the size of getDefaultNames(name), and
         * StatementQuery binds those names. performSuspending runs the block read-only and outside
         * a transaction.
         */
        suspend fun queryItems(db: AppDatabase, name: String?): Any? {
            if (name == null) {
                val queryBuilder = StringBuilder().apply {
                    append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                }

                return performSuspending(db.database, true, false, QueryTask(queryBuilder.toString(), db, 0))

            } else {
                val defaultNames = getDefaultNames(name)
                val stringBuilder = StringBuilder().apply {
                    append("\n")
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    append("\n")
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    // Room writes one "?" per name, separated by commas, so three default names
                    // give "?,?,?".
                    appendPlaceholders(this, defaultNames.size)
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    append("\n")
                    append("        ")
                }
                val query = stringBuilder.toString()
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                return performSuspending(db.database, true, false, StatementQuery(query, defaultNames, db, 3))
            }
        }

        /**
         * Suspends the caller until insertBatch has finished on the IO dispatcher. The JvmName on
         * the DramaSummary overload is needed because both overloads have the same JVM signature
         * once List's type argument is erased.
         */
        suspend fun runOnIoDispatcher(db: AppDatabase, list: List<String>) { withContext(
            Dispatchers.IO) { db.insertBatch(list) } }

        /** Stores [list] of dramas in the local database, off the main thread. */
        @JvmName("runOnIoDispatcherDramas")
        suspend fun runOnIoDispatcher(db: AppDatabase, list: List<DramaSummary>) {
            withContext(Dispatchers.IO) { db.replaceAll(list) }
        }

        /**
         * This builds the same queries as queryItems and differs only in the integer passed to
         * QueryTask and StatementQuery.
         */
        suspend fun queryItemsAsync(db: AppDatabase, name: String?): Any? {
            if (name == null) {
                return performSuspending(db.database, true, false, QueryTask(
                        StringBuilder().apply {
                            append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                        }.toString(), db, 1
                    ))
            } else {
                val defaultNames = getDefaultNames(name)
                val stringBuilder = StringBuilder().apply {
                    append("\n")
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    append("\n")
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    appendPlaceholders(this, defaultNames.size)
                    TextAppender.appendDecoded(byteArrayOf(), ByteKeys.key, this, "\n")
                    append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    append("\n")
                    append("        ")
                }
                val query = stringBuilder.toString()
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                return performSuspending(db.database, true, false, StatementQuery(query, defaultNames, db, 2))
            }
        }

        /**
         * Returns the activity's root view, or null when CrashReporter has flagged this class, the
         * activity or its window is null, or the lookup throws. Ordinary exceptions are caught
         * first and silently give null. Any other Throwable is passed to
         * CrashReporter.handleThrowable before returning null.
         */
        @JvmStatic
        fun getRootView2(activity: Activity?): View? {
            if (CrashReporter.crashingObjects.contains(ShortPlayUtils::class.java)) {
                return null
            }

            try {
                if (activity == null) {
                    return null
                }

                val window = activity.window
                        ?: return null
                return window.decorView.rootView!!
            } catch (ignored: Exception) {
            } catch (t: Throwable) {
                CrashReporter.handleThrowable(ShortPlayUtils::class.java, t)
            }

            return null
        }

        /**
         * The default locale is read once, at the first call, so later locale changes do not alter
         * this format.
         */
        fun getDateFormat(): DateFormat {
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            }
            return dateFormat!!
        }

        fun parseCacheControl(headers: HeaderSet): CacheControl {
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            var canUseHeaderValue = true
            var headerValue: String? = null

            var i = 0
            val size = headers.size
            while (i < size) {
                val name = headers.name(i)
                val value = headers.value(i)
                if ("Cache-Control".equals(
                        name,
                        ignoreCase = true
                    )
                ) {
                    if (headerValue != null) {
                        canUseHeaderValue = false
                    } else {
                        headerValue = value
                    }
                } else if ("Pragma".equals(name, ignoreCase = true)) {
                    canUseHeaderValue = false
                } else {
                    // This branch skips the "++i" at the bottom of the loop, so it must advance i
                    // itself.
                    i++
                    continue
                }

                var pos = 0
                while (pos < value.length) {
                    val tokenStart = pos
                    while (pos < value.length && !"=,;".contains(value[pos])) {
                        pos++
                    }
                    val directive = value.substring(tokenStart, pos).trim()
                    var parameter: String? = null
                    // A directive without a parameter moves past its separator. At the end of the
                    // value, pos goes one past the length, which ends the loop.
                    if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                        ++pos
                    } else {
                        ++pos // '='
                        while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                            pos++
                        }
                        var paramStart: Int
                        if (pos < value.length && value[pos] == '"') {
                            ++pos // opening quote
                            paramStart = pos
                            // An unclosed quote takes the rest of the value as the parameter.
                            pos = value.indexOf('"', pos).takeIf { it >= 0 } ?: value.length
                            parameter = value.substring(paramStart, pos)
                            // After the closing quote, pos may sit on a comma. The next pass then
                            // reads an empty directive, which matches nothing and just skips that
                            // comma.
                            ++pos // closing quote
                        } else {
                            paramStart = pos
                            while (pos < value.length && !",;".contains(value[pos])) {
                                pos++
                            }
                            parameter = value.substring(paramStart, pos).trim()
                        }
                    }

                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        noStore = true
                    } else if ("max-age".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        maxAgeSeconds = Util2.toIntOrDefault(parameter, -1)
                    } else if ("s-maxage".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        sMaxAgeSeconds = Util2.toIntOrDefault(parameter, -1)
                    } else if ("private".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        isPrivate = true
                    } else if ("public".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        isPublic = true
                    } else if ("must-revalidate".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        // A bare max-stale falls back to Int.MAX_VALUE rather than -1, so it
                        // allows any staleness.
                        maxStaleSeconds = Util2.toIntOrDefault(parameter, Int.MAX_VALUE)
                    } else if ("min-fresh".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        minFreshSeconds = Util2.toIntOrDefault(parameter, -1)
                    } else if ("only-if-cached".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        noTransform = true
                    } else if ("immutable".equals(
                            directive,
                            ignoreCase = true
                        )
                    ) {
                        immutable = true
                    }
                }

                ++i
            }

            return CacheControl(
                noCache,
                noStore,
                maxAgeSeconds,
                sMaxAgeSeconds,
                isPrivate,
                isPublic,
                mustRevalidate,
                maxStaleSeconds,
                minFreshSeconds,
                onlyIfCached,
                noTransform,
                immutable,
                if (canUseHeaderValue) headerValue else null
            )
        }



        /**
         * Starts target with no extras.
         */
        fun startFragmentActivity(activity: FragmentActivity, target: Class<*>) {
            val intent = Intent(activity, target)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            activity.startActivity(intent)
        }

        /**
         * Turns a map into a HeaderSet of alternating names and values. A key or value that is
         * null or not a String makes the cast throw. Each name and value is trimmed and checked
         * first, so {" Accept ": "json"} becomes ["Accept", "json"].
         */
        fun headersOf(headers: Map<*, *>): HeaderSet {
            val namesAndValues = arrayOfNulls<String>(headers.size * 2)
            var i = 0

            for (header in headers.entries) {
                val name = header.key as String
                val value = header.value as String

                val trimmedName = name.trim()
                val trimmedValue = value.trim()

                checkHeaderName(trimmedName)

                checkHeaderValue(trimmedValue, trimmedName)

                namesAndValues[i] = trimmedName
                namesAndValues[i + 1] = trimmedValue
                i += 2
            }

            // Every slot from 0 to size*2-1 is filled by the loop, so the array holds no nulls at
            // this cast.
            @Suppress("UNCHECKED_CAST")
            return HeaderSet(namesAndValues as Array<String>)
        }

        /**
         * Takes alternating names and values and checks them in pairs. The array is cloned so the
         * caller's array is not changed by trimming. Any null element throws.
         */
        fun headersOfPairs(vararg namesAndValues: String?): HeaderSet {
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

            @Suppress("UNCHECKED_CAST")
            val result = namesAndValues.clone() as Array<String?>

            for (i in result.indices) {
                val s = result[i] ?: throw IllegalArgumentException("Headers cannot be null")
                result[i] = s.trim()
            }

            val lastIndex = result.size - 1
            // last is the index of the final name. For 4 elements, lastIndex is 3 and last = 3 - 3
            // % 2 = 2, so the pairs at 0 and 2 are checked. With no elements, last is -1 and the
            // loop never runs.
            val last = if (0 >= lastIndex) lastIndex else lastIndex - (lastIndex - 0) % 2
            var i = 0

            while (i <= last) {
                val name = result[i]!!
                val value = result[i + 1]!!

                checkHeaderName(name)

                checkHeaderValue(value, name)

                if (i == last) break
                i += 2
            }

            @Suppress("UNCHECKED_CAST")
            return HeaderSet(result as Array<String>)
        }

        /**
         * Reads all remaining bytes from the response content channel. It returns them in a
         * SavedCall with the client, request and response.
         */
        suspend fun fetchSourceBytes(source: ChainSource): SavedCall {
            val byteChannel: ContentChannel = source.getResponse().content
            val bytes = ChannelReader.readRemaining(byteChannel).readByteArray()
            return SavedCall(
                source.client,
                source.getRequest(),
                source.getResponse(),
                bytes
            )
        }


        /**
         * Unlike the other query helpers, name cannot be null here. The query wraps one
         * placeholder per default name, and StatementQuery binds the names.
         */
        suspend fun queryItemsWithCount(db: AppDatabase, name: String): Any? {
            val defaultNames = getDefaultNames(name)
            val query = buildString {
                append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                appendPlaceholders(this, defaultNames.size)
                append(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            }
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return performSuspending(db.database, true, false, StatementQuery(query, defaultNames, db, 0))
        }

        /**
         * Returns true only when the JSON has code 0 and message exactly "success". A missing code
         * is read as -1. Empty input, a parse failure or a nonzero code also calls
         * resetStoredValue. {"code":0,"message":"ok"} returns false without a reset.
         */
        fun isSuccessResponse(jsonString: String?): Boolean {
            if (jsonString.isNullOrEmpty()) {
                resetStoredValue()
                return false
            }

            try {
                val json = JSONObject(jsonString)
                val code = json.optInt("code", -1)
                val message = json.optString("message", "")

                if (code != 0) resetStoredValue()
                return code == 0 && message == "success"
            } catch (e: Exception) {
                resetStoredValue()
            }

            return false
        }

        fun appendUriTo(url: UrlBuilder, builder: StringBuilder) {
            builder.append(url.currentScheme().name)
            when (url.currentScheme().name) {
                "mailto" -> {
                    val userInfo = StringBuilder().apply {
                        url.encodedUsername?.let {
                            append(it)
                            url.encodedPassword?.let { password ->
                                append(':').append(password)
                            }
                            append("@")
                        }
                    }
                    val hostPart = url.host

                    builder.append(":")
                        .append(userInfo)
                        .append(hostPart)
                }

                "tel" -> {
                    val numberPart = url.host
                    builder.append(":")
                        .append(numberPart)
                }

                "data" -> {
                    val dataPart = url.host
                    builder.append(":")
                        .append(dataPart)
                }

                "file" -> {
                    val hostPart = url.host
                    val pathPart = getPathString(url)
                    builder.append("://")
                        .append(hostPart)
                    if (!pathPart.startsWith('/')) {
                        builder.append('/')
                    }
                    builder.append(pathPart)
                }

                "about" -> {
                    val aboutPart = url.host
                    builder.append(":")
                        .append(aboutPart)
                }

                else -> {
                    builder.append("://")
                        .append(buildAuthority(url))

                    val pathPart = getPathString(url)
                    val queryPart = url.encodedQueryParameters
                    val hasQuery = url.encoded

                    if (pathPart.isNotBlank() && !pathPart.startsWith("/"))
                        builder.append('/')

                    builder.append(pathPart)
                    // "?" is written when there are query parameters or url.encoded is true, so a
                    // URL may end in a bare "?".
                    if ((queryPart.data as Map<*, *>).isNotEmpty() || hasQuery)
                        builder.append("?")

                    (queryPart.entries() as Set<Map.Entry<String, List<String>>>)
                        .flatMap { (key, values) ->
                            if (values.isEmpty()) listOf(key to null)
                            else values.map { key to it }
                        }
                        .joinTo(builder, "&") { (key, value) ->
                            if (value == null) key else "$key=$value"
                        }

                    if (url.fragment.isNotEmpty()) {
                        builder.append('#')
                            .append(url.fragment)
                    }
                }
            }
        }

        /**
         * Returns a decoded prefix with info.vid appended, giving one key per video id.
         */
        fun buildVidKey(info: DramaInfo): String {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + info.vid
        }

    }

    /**
     * This is the only abstract member. Each subclass decides how value is written into statement.
     */
    abstract fun bind(statement: BoundStatement, value: Any?)
}
