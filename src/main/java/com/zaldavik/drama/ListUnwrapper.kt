/*
 * Defines an abstract entry type whose validity combines data presence, an expiry flag and age,
 * plus a companion of standalone static helpers. The helpers cover reflection lookups and calls
 * that return null instead of throwing, regex extraction, version comparison, same-day checks,
 * digest formatting, Parcel reading, GZIP probing, argument checks and unpacking of LoadResult
 * values. findPublicMethod, findDeclaredMethod, findClass and invokeSafely each return null at
 * once when ShadowLog.ct contains this class, and pass unexpected throwables to ShadowLog.go.
 * Subclasses supply the data, timestamp and max age that isValid combines.
 */
package com.zaldavik.drama

import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.ironsource.adqualitysdk.sdk.StringFog
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.ByteArrayInputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import kotlin.math.sign

abstract class ListUnwrapper {

    abstract fun getRatio(): Float

    abstract fun getData(): Any?

    open fun isValid(): Boolean {
        // Valid only while data is non-null, isExpired is false and the age is strictly below
        // getMaxAge(); e.g. timestamp 1000 and max age 500 is valid at now 1400 (age 400) but not
        // at 1500 (age 500).
        return getData() != null && !this.isExpired && Date().time - getTimestamp() < getMaxAge()
    }

    abstract fun getIdentifier(): String

    abstract fun getTimestamp(): Long

    abstract fun getMaxAge(): Long

    abstract fun getName(): String

    abstract val isExpired: Boolean

    companion object {
        @JvmField
        var sharedInstance: nB0? = null

        @JvmField
        var debugEnabled = false

        /**
         * Volatile so a write on one thread is seen by reads on other threads without locking.
         */
        @Volatile
        @JvmField
        var initialized = false

        /**
         * Assigned once in the companion init block below.
         */
        @JvmField
        val cache: DefaultValidatorFactory

        /** A repeat count's check (ParserTemplateResolver): not negative. */
        @JvmField
        val valueValidator: com.yandex.div.internal.parser.ValueValidator<Long> = com.yandex.div.internal.parser.ValueValidator { it >= 0 }

        /**
         * For a WrappedValue this checks the value against ErrorInfo2.NONE, whereas the hasContent
         * extension property returns false for every non-TaggedValue2 result.
         */
        @JvmStatic
        fun hasContent(j: LoadResult): Boolean = when (j) {
            is TaggedValue2 -> j.flagged
            is WrappedValue -> j.value != ErrorInfo2.NONE
        }

        /**
         * Each listed subtype maps to its own decrypted label; any other subtype gets an empty
         * string.
         */
        @JvmStatic
        fun typeName(t: ListUnwrapper): String = when (t) {
            is AdInterstitialEntity -> StringCipher.decrypt(byteArrayOf(), EntityTypeKeys.KEY)
            is AdBannerEntity -> StringCipher.decrypt(byteArrayOf(), EntityTypeKeys.KEY)
            is AdRewardEntity -> StringCipher.decrypt(byteArrayOf(), EntityTypeKeys.KEY)
            is AdSource -> StringCipher.decrypt(byteArrayOf(), EntityTypeKeys.KEY)
            else -> ""
        }

        @JvmStatic
        fun findPublicMethod(cls: Class<*>?, name: String?, vararg args: Class<*>?): Method? {
            // Lookup is skipped entirely while ShadowLog.ct holds this class.
            if (ShadowLog.ct.contains(ListUnwrapper::class.java)) {
                return null
            }
            return try {
                // getMethod finds public methods, inherited ones included; a null cls throws
                // NullPointerException here, which the Throwable branch logs before returning
                // null.
                cls!!.getMethod(name, *args)
            } catch (ignored: NoSuchMethodException) {
                null
            } catch (t: Throwable) {
                ShadowLog.go(ListUnwrapper::class.java, t)
                null
            }
        }

        @JvmStatic
        fun parseLongField(json: String?): Long? {
            return try {
                // The TypeToken keeps the HashMap's generic type so Gson builds a map rather than
                // a raw object.
                val map = GsonProvider.GSON.fromJson<HashMap<String, Any>>(
                    json,
                    object : TypeToken<HashMap<String, Any>>() {}.type,
                )
                (map[StringCipher.decrypt(byteArrayOf(), JsonFieldKeys.KEY)] as? Number)?.toLong()
            } catch (_: Exception) {
                null
            }
        }

        @JvmStatic
        fun digestHex(value: String?): String? {
            if (value == null) return null
            return try {
                val digest = MessageDigest.getInstance(StringFog.decrypt("", ""))
                    .digest((value as java.lang.String).getBytes(StringFog.decrypt("", "")))
                // Two output characters are reserved per digest byte.
                val sb = StringBuilder(digest.size * 2)
                for (b in digest) {
                    // Masking with 0xFF turns the signed byte into 0..255 before formatting, so
                    // negative bytes are not sign-extended.
                    sb.append(String.format(StringFog.decrypt("", ""), b.toInt() and 0xFF))
                }
                sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(StringFog.decrypt("", ""), e)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun getRecyclerView(viewPager2: ViewPager2): RecyclerView? {
            try {
                // Reads a private field of ViewPager2 by name through reflection; a missing field,
                // access failure or wrong type all end in null.
                val field = ViewPager2::class.java.getDeclaredField(StringCipher.decrypt(byteArrayOf(), ReflectionKeys.KEY))
                field.isAccessible = true
                return field[viewPager2] as RecyclerView
            } catch (e: NoSuchFieldException) {
            } catch (e: IllegalAccessException) {
            } catch (e: Exception) {
            }
            return null
        }

        @JvmStatic
        fun findDeclaredMethod(cls: Class<*>?, name: String?, vararg args: Class<*>?): Method? {
            if (ShadowLog.ct.contains(ListUnwrapper::class.java)) {
                return null
            }
            return try {
                // Unlike getMethod, getDeclaredMethod sees methods of any visibility but only
                // those declared on cls itself.
                cls!!.getDeclaredMethod(name, *args)
            } catch (ignored: NoSuchMethodException) {
                null
            } catch (t: Throwable) {
                ShadowLog.go(ListUnwrapper::class.java, t)
                null
            }
        }

        @JvmStatic
        fun findMatches(input: String, regex: String, firstOnly: Boolean): ArrayList<String> {
            val result = ArrayList<String>()
            val matcher = Pattern.compile(regex).matcher(input)
            // With no capture groups the whole match is added; otherwise every group of each match
            // is added in order, e.g. input "x=1;y=2" with regex "(\\w)=(\\d)" gives [x, 1, y, 2],
            // or just [x] when firstOnly is true.
            while (matcher.find()) {
                if (matcher.groupCount() == 0) {
                    result.add(matcher.group())
                } else {
                    for (i in 1..matcher.groupCount()) {
                        result.add(matcher.group(i))
                        if (firstOnly) break
                    }
                }
                if (firstOnly) break
            }
            return result
        }

        @JvmStatic
        fun readNullable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // A nonzero int flag marks that an object follows in the parcel; zero means null was
            // written and nothing else is read.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel)
            }
            return null
        }

        /** Suspends until the lifecycle reaches at least STARTED. */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            var observer: LifecycleObserver? = null
            try {
                // The continuation is handed only to the observer wrapper, so the coroutine
                // resumes through it or ends by cancellation.
                return suspendCancellableCoroutine { continuation: kotlinx.coroutines.CancellableContinuation<Unit> ->
                    val adversaryObserverWrapper = Adversary_Observer_Wrapper(continuation)
                    observer = adversaryObserverWrapper as LifecycleObserver
                    lifecycle.addObserver(adversaryObserverWrapper)
                }
            } finally {
                // Runs on both resume and cancellation so the observer never stays registered on
                // the lifecycle.
                observer?.let { o -> lifecycle.removeObserver(o) }
            }
        }

        @JvmStatic
        fun findClass(name: String?): Class<*>? {
            if (ShadowLog.ct.contains(ListUnwrapper::class.java)) {
                return null
            }
            return try {
                Class.forName(name)
            } catch (ignored: ClassNotFoundException) {
                null
            } catch (t: Throwable) {
                ShadowLog.go(ListUnwrapper::class.java, t)
                null
            }
        }

        @JvmStatic
        fun isToday(millis: Long): Boolean {
            if (millis <= 0) {
                return false
            }
            val calendar = Calendar.getInstance()
            // Clears HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, leaving local midnight of today;
            // any time from then on, future days included, counts as true.
            calendar[11] = 0
            calendar[12] = 0
            calendar[13] = 0
            calendar[14] = 0
            return millis >= calendar.timeInMillis
        }

        @JvmStatic
        fun compareVersions(v1: String, v2: String): Int {
            val a1 = Pattern.compile(StringFog.decrypt("", "")).split(v1.replace(Regex(StringFog.decrypt("", "")), ""))
            val a2 = Pattern.compile(StringFog.decrypt("", "")).split(v2.replace(Regex(StringFog.decrypt("", "")), ""))
            var i = 0
            while (i < a1.size && i < a2.size) {
                // Segments are compared as strings to find the first differing position.
                if (a1[i] != a2[i]) break
                i++
            }
            if (i < a1.size && i < a2.size) {
                // Only the first differing segment decides, compared as integers; e.g. ["1","10"]
                // against ["1","9"] gives 1, and a non-numeric segment throws
                // NumberFormatException.
                val diff = Integer.valueOf(a1[i]).compareTo(Integer.valueOf(a2[i]))
                return diff.sign
            }
            // With one segment list a prefix of the other, the longer wins; e.g. three segments
            // against two gives 1.
            val diff = a1.size - a2.size
            return diff.sign
        }

        @JvmStatic
        fun extractResult(j: LoadResult): ErrorInfo2? = if (j is WrappedValue) j.value as ErrorInfo2? else null

        @JvmStatic
        fun extractPayload(j: LoadResult): Any? = if (j is TaggedValue2) j.value else null

        @JvmStatic
        fun firstMatch(str: String, regex: String, beginEnd: Boolean): String? {
            var regex = regex
            // When beginEnd is set, the pattern gets a leading and trailing piece added only where
            // it does not already start or end with them.
            if (beginEnd && !TextUtils.isEmpty(regex)) {
                if (!regex.startsWith(StringFog.decrypt("", ""))) {
                    regex = PrefixHelper.prefix("", "", regex, StringBuilder())
                }
                if (!regex.endsWith(StringFog.decrypt("", ""))) {
                    regex = SuffixHelper.append("", "", StringBuilder().append(regex))
                }
            }
            val matches = findMatches(str, regex, true)
            // With firstOnly, the result is the first match's whole text, or its first group when
            // the pattern has groups.
            return if (matches.isNotEmpty()) matches[0] else null
        }

        /** Off the main thread, tells whether the Base64 text opens as a GZIP stream. */
        @JvmStatic
        fun isValidGzip(string: String?): Boolean {
            val handler = SchedulingHelper.mainHandler
            // Called on the main thread it returns false without decoding anything.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return false
            }
            try {
                val decode = Base64.decode(string, 0)
                val byteArrayInputStream = ByteArrayInputStream(decode)
                // Constructing GZIPInputStream reads the stream header, so bad Base64 or a missing
                // GZIP header throws and yields false.
                val gZIPInputStream = GZIPInputStream(byteArrayInputStream)
            } catch (th: Throwable) {
                return false
            }
            return true
        }

        @JvmStatic
        fun requireNonNull(obj: Any?) {
            requireNonNullWithMessage(obj, "")
        }

        @JvmStatic
        fun requireNonNullWithMessage(obj: Any?, str: String) {
            if (obj == null) {
                throw NullPointerException(str)
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, str: String) {
            if (!expression) {
                throw IllegalArgumentException(str)
            }
        }

        @JvmStatic
        fun isLengthWithin(maxLength: Int, value: String?): Boolean {
            // Null and empty both fail; e.g. with maxLength 5, "abc" passes and "abcdef" fails.
            if (TextUtils.isEmpty(value)) {
                return false
            }
            if (value!!.length < 1) {
                return false
            }
            if (value.length > maxLength) {
                return false
            }
            return true
        }

        @JvmStatic
        fun invokeSafely(cls: Class<*>, target: Any?, method: Method, vararg args: Any?): Any? {
            if (ShadowLog.ct.contains(ListUnwrapper::class.java)) {
                return null
            }
            try {
                // A target of the wrong type makes cast throw, which the outer catch logs; a null
                // target is passed as-is for static methods.
                val receiver = if (target != null) cls.cast(target) else target
                try {
                    // Access and invocation failures are swallowed without logging and fall
                    // through to null.
                    return method.invoke(receiver, *args)
                } catch (_: IllegalAccessException) {
                } catch (_: InvocationTargetException) {
                }
            } catch (t: Throwable) {
                ShadowLog.go(ListUnwrapper::class.java, t)
            }
            return null
        }

        init {
            cache = DefaultValidatorFactory(16)
        }
    }
}

/** The dramas a load brought, or null when it ended with an error ([ListUnwrapper.extractPayload]). */
@Suppress("UNCHECKED_CAST")
fun LoadResult.extractPayload(): List<DramaSummary>? = ListUnwrapper.extractPayload(this) as List<DramaSummary>?

/** Whether the load's value is marked as carrying more to come ([TaggedValue2.flagged]). */
val LoadResult.hasContent: Boolean
    get() = (this as? TaggedValue2)?.flagged == true
