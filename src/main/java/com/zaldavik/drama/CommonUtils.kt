/*
 * Gathers process-wide helpers behind one object: themed drawable loading with fallbacks,
 * share-dialog result handling that reports through logShareResult, merging of cached and network
 * headers built on isEndToEndHeader, storing and applying the app locale, a layered
 * system-property lookup, checkout tracking that fires once both sources are seen, and logging
 * sent to a weakly held LogSink. The object's var fields are state shared by every caller.
 * useAppCompatDrawables switches off for good after AppCompat fails to load, the two checkout
 * counters and checkoutRevenue decide when the checkout events fire, and loggerRef must be
 * assigned before logMessage or logInternal can deliver anything. Locales flow through
 * setAppLocale, which stores them as "language$country" and calls applyLocale; getSavedLocale
 * reads them back through parseLocale, which erases a stored value it cannot parse.
 */
package com.zaldavik.drama

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner

import com.bytedance.applog.AppLog
import com.ironsource.adqualitysdk.sdk.StringFog

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale
import java.util.Properties
import java.util.UUID
import java.util.WeakHashMap

import kotlinx.coroutines.launch

import org.json.JSONObject

import zalrono.absuespoi.restescu.populipa.Embemica

/**
 * A single instance, so every var field below is one value shared by all callers for the life of
 * the process.
 */
object CommonUtils {

    /** Runs [task] now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        // myLooper() returns null on a thread without a looper, so such threads also take the post
        // path; on the main thread the task runs synchronously before this method returns.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) task.run()
        else android.os.Handler(android.os.Looper.getMainLooper()).post(task)
    }
    /**
     * Set to 1 by trackInitiatedCheckout the first time source ordinal 0 is reported; once it is
     * 1, later calls for that source return before touching the revenue.
     */
    @JvmField
    var firstSourceCheckoutCount: Int = 0

    /**
     * Weakly held, so a sink that is no longer referenced elsewhere silently receives nothing;
     * logMessage and logInternal dereference it with !!, and while it is null they throw inside
     * their own catch blocks and drop the log.
     */
    @JvmField
    var loggerRef: WeakReference<LogSink>? = null

    @JvmField
    var cacheDir: File? = null

    /**
     * Running sum of the amounts trackInitiatedCheckout accepted, one per source at most; it is
     * reported as both af_revenue and fb_value_to_sum.
     */
    @JvmField
    var checkoutRevenue: Double = 0.0

    @JvmField
    var negativeTimeoutMs: Long = -30000L

    /**
     * Cached by isAppLogEnabled under the CommonUtils class lock once AppLog has been reached;
     * non-null means later checks skip touching AppLog.
     */
    @JvmField
    var appLogClass: Class<*>? = null

    @JvmField
    var storedAmount: Double = 0.0

    /**
     * Volatile so a reset made by one thread in loadDrawable is seen by all others; nothing here
     * ever sets it back to true.
     */
    @Volatile
    @JvmField
    var useAppCompatDrawables = true

    @JvmField
    var pendingCount: Int = 0

    /**
     * Counterpart of firstSourceCheckoutCount for source ordinal 1.
     */
    @JvmField
    var secondSourceCheckoutCount: Int = 0

    @JvmField
    val EMPTY_CHARS: CharArray = CharArray(0)

    @JvmField
    val EMPTY_BRAND_LIST_1 = arrayOf("")

    @JvmField
    val VIVO_BRAND = arrayOf("vivo")

    @JvmField
    val EMPTY_BRAND_LIST_2 = arrayOf("")

    @JvmField
    val OPPO_BRAND = arrayOf("oppo")

    @JvmField
    val LEECO_LETV_BRANDS = arrayOf("leeco", "letv")

    @JvmField
    val BRANDS_360 = arrayOf("360", "")

    @JvmField
    val EMPTY_BRAND_LIST_3 = arrayOf("")

    @JvmField
    val ONEPLUS_BRAND = arrayOf("oneplus")

    @JvmField
    val NUBIA_BRAND = arrayOf("nubia")

    @JvmField
    val COOLPAD_YULONG_BRANDS = arrayOf("coolpad", "yulong")

    @JvmField
    val EMPTY_BRAND_LIST_4 = arrayOf("", "")

    @JvmField
    val GOOGLE_BRAND = arrayOf("google")

    @JvmField
    val SAMSUNG_BRAND = arrayOf("samsung")

    @JvmField
    val EMPTY_BRAND_LIST_5 = arrayOf("")

    @JvmField
    val LENOVO_BRAND = arrayOf("lenovo")

    @JvmField
    val SMARTISAN_DELTAINNO_BRANDS = arrayOf("smartisan", "deltainno")

    @JvmField
    val EMPTY_BRAND_LIST_6 = arrayOf("")

    @JvmField
    val SONY_BRAND = arrayOf("sony")

    @JvmField
    val GIONEE_AMIGO_BRANDS = arrayOf("gionee", "amigo")

    @JvmField
    val MOTOROLA_BRAND = arrayOf("motorola")

    @JvmField
    var instance: BannerAdHandler? = null

    /**
     * With a theme, the context is wrapped in a ContextThemeWrapper whose override configuration
     * is taken from the theme's own resources, so AppCompat resolves attributes and qualifiers
     * against that theme; applyOverrideConfiguration has to run before the wrapper's resources are
     * first used. A null theme leaves the caller's context and its theme in charge.
     */
    @JvmStatic
    fun getThemedDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
        var themedContext = context
        if (theme != null) {
            val wrapper = ContextThemeWrapper(context, theme)
            wrapper.applyOverrideConfiguration(theme.resources.configuration)
            themedContext = wrapper
        }
        return AppCompatResources.getDrawable(themedContext, resId)
    }

    /**
     * Copies the pairs into a map (a repeated key keeps its last value), wraps them in an
     * AnalyticsEvent and hands it to AppRuntimeUtils.dispatchEvent; runCatching swallows any
     * failure, so the caller never sees an exception. Example: trackEvent("af_initiated_checkout",
     * "af_revenue" to 5.0).
     */
    @JvmStatic
    fun trackEvent(name: String, vararg params: Pair<String, Any?>) {
        runCatching {
            val values = params.toMap()
            val extraParams = arrayOf<Pair<String, Any?>>()
            val event = AnalyticsEvent(name)
            event.params.putAll(values)
            event.params.putAll(extraParams)
            AppRuntimeUtils.dispatchEvent(event)
        }.exceptionOrNull()?.message
    }

    /**
     * Finishes a share-dialog activity result. It claims the pending call whose id matches the one
     * read from the intent and whose request code matches, deletes that call's attachment folder,
     * then sorts the result into error, cancel or success and logs it. Returns false only when no
     * pending call matched, and true for every outcome after that. With a null intent no outcome
     * is logged but true is still returned.
     */
    @JvmStatic
    fun handleShareActivityResult(requestCode: Int, intent: Intent?, resultHandler: ShareResultHandler?): Boolean {
        val callId = com.facebook.internal.Z55.Z2Z2(intent)
        var pendingCall: com.facebook.internal.z2zz? = null
        if (callId != null) {
            val lock = com.facebook.internal.z2zz.zZ5Z2
            // Checking and clearing the pending call under one lock means two results can never
            // both claim the same call.
            synchronized(lock) {
                val current: com.facebook.internal.z2zz? =
                    if (!CrashReporter.crashingClasses.contains(com.facebook.internal.z2zz::class.java)) {
                        try {
                            com.facebook.internal.z2zz.zZ5Z5
                        } catch (e: Throwable) {
                            CrashReporter.handleThrowable(com.facebook.internal.z2zz::class.java, e)
                            null
                        }
                    } else {
                        null
                    }
                // Only the call matching both the id and the request code is finished
                if (current != null && current.z2zz() == callId && current.z2Z5z() == requestCode) {
                    lock.zz5z2(null)
                    pendingCall = current
                }
            }
        }
        val call = pendingCall ?: return false
        val attachmentsDir = com.facebook.internal.Z52.z2zz
        // Attachments for a call live in a subfolder named after the call's id; it is deleted
        // recursively whatever the outcome, and nothing is deleted when the attachments root is
        // null.
        val file: File? = if (attachmentsDir == null) {
            null
        } else {
            File(attachmentsDir, call.z2zz().toString())
        }
        file?.deleteRecursively()
        // The error is built from the intent's "error" bundle when bridge args are present,
        // otherwise from the plain extras; a null bundle is still passed on.
        val error: Throwable? = if (intent != null) {
            val bundle: Bundle? = if (!CrashReporter.crashingClasses.contains(com.facebook.internal.Z55::class.java)) {
                try {
                    if (com.facebook.internal.Z55.ZZZ2Z(intent)) {
                        val bridgeArgs = com.facebook.internal.Z55.Z55Z5(intent)
                        if (bridgeArgs != null) bridgeArgs.getBundle("error") else intent.extras
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(com.facebook.internal.Z55::class.java, e)
                    null
                }
            } else {
                null
            }
            com.facebook.internal.Z55.zz5zz(bundle)
        } else {
            null
        }
        if (error != null) {
            // An error of type com.facebook.z25 is logged as "cancelled"; any other error is
            // logged as "error" with its message.
            if (error is com.facebook.z25) {
                logShareResult("cancelled", null)
            } else {
                logShareResult("error", error.message)
            }
        } else {
            // With a null intent, or when the class is listed as crashing, extras stay null, so a
            // result without an error logs nothing.
            val extras: Bundle? = if (intent != null && !CrashReporter.crashingClasses.contains(com.facebook.internal.Z55::class.java)) {
                try {
                    val protocolVersion = com.facebook.internal.Z55.Z25(intent)
                    var args = intent.extras
                    // For protocol versions that pass the check, the result arguments are nested
                    // under RESULT_ARGS instead of sitting at the top level of the extras.
                    if (com.facebook.internal.Z55.Z55Z2(protocolVersion) && args != null) {
                        args = args.getBundle("com.facebook.platform.protocol.RESULT_ARGS")
                    }
                    args
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(com.facebook.internal.Z55::class.java, e)
                    null
                }
            } else {
                null
            }
            if (extras != null) {
                // The gesture key is read in two spellings. A null gesture or "post" in any case
                // counts as success, "cancel" in any case counts as cancelled, and anything else
                // is an error. Example: "CANCEL" gives cancelled, while "share" gives an
                // "UnknownError" error.
                val gesture: String? = if (extras.containsKey("completionGesture")) {
                    extras.getString("completionGesture")
                } else {
                    extras.getString("com.facebook.platform.extra.COMPLETION_GESTURE")
                }
                if (gesture != null && !"post".equals(gesture, ignoreCase = true)) {
                    if ("cancel".equals(gesture, ignoreCase = true)) {
                        logShareResult("cancelled", null)
                    } else {
                        logShareResult("error", com.facebook.zz5zZ("UnknownError").message)
                    }
                } else {
                    if (extras.containsKey("postId")) {
                        extras.getString("postId")
                    } else if (extras.containsKey("com.facebook.platform.extra.POST_ID")) {
                        extras.getString("com.facebook.platform.extra.POST_ID")
                    } else {
                        extras.getString("post_id")
                    }
                    // Success goes through the same logger and event name as logShareResult, with
                    // outcome "succeeded" and no error message.
                    val context = com.facebook.Z2Z.z2zz()
                    val logger = com.facebook.appevents.Z22(context, null)
                    val bundle = BundleHelper.of("fb_share_dialog_outcome", "succeeded")
                    if (com.facebook.zz55z.z2z5Z()) {
                        logger.z2Zz2(bundle, "fb_share_dialog_result")
                    }
                }
            }
        }
        return true
    }

    /**
     * Returns false for hop-by-hop header names, which are compared ignoring case; such headers
     * describe one connection, so combineHeaders never lets them override across a merge. Example:
     * "transfer-encoding" gives false, "Cache-Control" gives true.
     */
    @JvmStatic
    fun isEndToEndHeader(name: String): Boolean {
        return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true)
                && !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true)
                && !"".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true)
                && !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)
    }

    /**
     * Tries the AppCompat path while useAppCompatDrawables holds. A NoClassDefFoundError turns
     * that path off for all later calls and falls through to plain Resources. An
     * IllegalStateException is rethrown when both contexts share a package, and otherwise answered
     * by targetContext.getDrawable. A NotFoundException also falls through, and the plain
     * Resources lookup may then throw it again.
     */
    @JvmStatic
    fun loadDrawable(context: Context, targetContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
        try {
            if (useAppCompatDrawables) {
                return getThemedDrawable(targetContext, resId, theme)
            }
        } catch (e: NoClassDefFoundError) {
            useAppCompatDrawables = false
        } catch (e: IllegalStateException) {
            if (context.packageName == targetContext.packageName) {
                throw e
            }
            return targetContext.getDrawable(resId)
        } catch (e: Resources.NotFoundException) {
        }
        // A null theme falls back to the target context's own theme, so the plain path still
        // resolves themed attributes.
        val drawableTheme = theme ?: targetContext.theme
        val resources = targetContext.resources
        return resources.getDrawable(resId, drawableTheme)
    }

    /**
     * The owner's observer set is created lazily from a WeakHashMap, so being registered does not
     * keep an observer alive, and adding the same object twice leaves one entry. The lock on the
     * shared map covers both the creation and the add.
     */
    @JvmStatic
    fun addLifecycleObserver(owner: LifecycleOwner, embemica: Embemica) {
        val observers = LifecycleListenerRegistry.observers
        synchronized(observers) {
            var set = observers[owner]
            if (set == null) {
                set = Collections.newSetFromMap(WeakHashMap())
                observers[owner] = set
            }
            set!!.add(embemica)
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun newStagingResourceRequest(
        accessToken: com.facebook.z2Z5z?,
        imageUri: Uri,
        callback: com.facebook.internal.ZzzZ5?
    ): com.facebook.zz5z5 {
        val path = imageUri.path
        val isFileUri = "file".equals(imageUri.scheme, ignoreCase = true)
        val method = com.facebook.z2Z.POST
        if (isFileUri && path != null) {
            val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
            val resource = com.facebook.Z(descriptor)
            val bundle = Bundle(1)
            bundle.putParcelable("file", resource)
            return com.facebook.zz5z5(accessToken, "me/staging_resources", bundle, method, callback)
        }
        if (!"content".equals(imageUri.scheme, ignoreCase = true)) {
            throw com.facebook.zz5zZ("The image Uri must be either a file:// or content:// Uri")
        }
        val resource = com.facebook.Z(imageUri)
        val bundle = Bundle(1)
        bundle.putParcelable("file", resource)
        return com.facebook.zz5z5(accessToken, "me/staging_resources", bundle, method, callback)
    }

    /**
     * The value is looked up in layers: the first line printed by getprop, then the system root's
     * build.prop, then Build.DISPLAY in lowercase, and finally the literal "unknown". A null or
     * empty key skips the first two layers, so the result is Build.DISPLAY in lowercase or
     * "unknown".
     */
    @JvmStatic
    fun getSystemProperty(key: String?): String {
        var value = ""
        if (!TextUtils.isEmpty(key)) {
            var reader: BufferedReader? = null
            val propValue: String = try {
                val process = Runtime.getRuntime().exec("getprop $key")
                reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                reader.readLine() ?: ""
            } catch (e: IOException) {
                ""
            } finally {
                // The reader is closed whether or not the read succeeded, and close failures are
                // ignored so they cannot mask the value.
                try {
                    reader?.close()
                } catch (e: IOException) {
                }
            }
            if (!TextUtils.isEmpty(propValue)) {
                value = propValue
            } else {
                // Fall back to the system build.prop file
                try {
                    val properties = Properties()
                    properties.load(FileInputStream(File(Environment.getRootDirectory(), "build.prop")))
                    value = properties.getProperty(key, "")
                } catch (e: Exception) {
                }
            }
        }
        // A property whose value is literally "unknown" is treated as missing, so Build.DISPLAY
        // can still replace it.
        if (TextUtils.isEmpty(value) || value == "unknown") {
            try {
                val display = Build.DISPLAY
                if (!TextUtils.isEmpty(display)) {
                    value = display.lowercase(Locale.getDefault())
                }
            } catch (e: Throwable) {
            }
        }
        if (TextUtils.isEmpty(value)) {
            return "unknown"
        }
        return value
    }

    /**
     * error_message is added only for a non-null message. The event is sent as
     * "fb_share_dialog_result" only when com.facebook.zz55z.z2z5Z() is true, and otherwise nothing
     * is logged.
     */
    @JvmStatic
    fun logShareResult(outcome: String, errorMessage: String?) {
        val context = com.facebook.Z2Z.z2zz()
        val logger = com.facebook.appevents.Z22(context, null)
        val bundle = BundleHelper.of("fb_share_dialog_outcome", outcome)
        if (errorMessage != null) {
            bundle.putString("error_message", errorMessage)
        }
        if (com.facebook.zz55z.z2z5Z()) {
            logger.z2Zz2(bundle, "fb_share_dialog_result")
        }
    }

    @JvmStatic
    fun parseLocale(value: String): Locale? {
        // A stored locale has the form "language$country" with exactly one separator
        var separatorCount = 0
        // Counting stops at the second '$', because only "exactly one" matters.
        for (c in value.toCharArray()) {
            if (c == '$') {
                separatorCount++
                if (separatorCount > 1) {
                    break
                }
            }
        }
        var locale: Locale? = null
        // Example: "en$US" gives Locale("en", "US"), while "en" (no separator) or "a$b$c" (two)
        // give null.
        if (separatorCount == 1) {
            try {
                val indexOf = value.indexOf("\$")
                locale = Locale(value.substring(0, indexOf), value.substring(indexOf + 1))
            } catch (e: Exception) {
            }
        }
        // An unparseable stored value is removed, so the next getSavedLocale returns null at once
        // instead of failing to parse again.
        if (locale == null) {
            PrefsProvider.getStore().prefs.edit().remove("KEY_LOCALE").apply()
        }
        return locale
    }

    /**
     * Each source counts at most once, and a repeat call for the same source returns before its
     * amount is added. The events fire on the call that completes the pair. Example: source 0 with
     * 2.0 gives revenue 2.0 and no event; then source 1 with 3.0 gives revenue 5.0 and logs
     * af_revenue 5.0 and fb_value_to_sum 5.0. While both counters stay at 1, every later call
     * returns early.
     */
    @JvmStatic
    fun trackInitiatedCheckout(amount: Double, unitId: String, source: CheckoutSource) {
        // Only ordinals 0 and 1 are handled; any other source throws NoWhenBranchMatchedException
        // before revenue changes.
        when (source.ordinal) {
            0 -> {
                val count = firstSourceCheckoutCount
                if (count >= 1) {
                    return
                }
                firstSourceCheckoutCount = count + 1
            }

            1 -> {
                val count = secondSourceCheckoutCount
                if (count >= 1) {
                    return
                }
                secondSourceCheckoutCount = count + 1
            }

            else -> throw NoWhenBranchMatchedException()
        }
        val revenue = checkoutRevenue + amount
        checkoutRevenue = revenue
        if (secondSourceCheckoutCount >= 1 && firstSourceCheckoutCount >= 1) {
            trackEvent("af_initiated_checkout", "af_revenue" to revenue)
            val bundle = Bundle()
            bundle.putString("fb_currency", "")
            bundle.putString("fb_content_type", "product")
            // fb_content holds unitId serialized from a one-entry map.
            bundle.putString("fb_content", JsonUtils.toJson(hashMapOf("unitId" to unitId)))
            bundle.putDouble("fb_value_to_sum", revenue)
            AnalyticsHolder.logger.logEvent("fb_mobile_initiated_checkout", bundle)
        }
    }

    /**
     * A null locale stores the follow-system marker and applies the system's first locale. A real
     * locale is stored as "language$country"; for example Locale("pt", "BR") becomes "pt$BR",
     * which parseLocale turns back into the same locale. commit() writes synchronously, so the
     * value is stored before applyLocale starts, and refresh is passed on as the recreator's
     * recreateOnResume.
     */
    @JvmStatic
    fun setAppLocale(locale: Locale?, refresh: Boolean) {
        if (locale == null) {
            PrefsProvider.getStore().prefs.edit().putString("KEY_LOCALE", "VALUE_FOLLOW_SYSTEM").commit()
        } else {
            val store = PrefsProvider.getStore()
            val saved = StringConcat.concat(locale.language, "\$", locale.country)
            store.prefs.edit().putString("KEY_LOCALE", saved).commit()
        }
        val target = locale ?: Resources.getSystem().configuration.locales.get(0)
        val callback = ActivityRecreator()
        callback.recreateOnResume = refresh
        applyLocale(target, 0, callback)
    }

    /**
     * For each photo a bitmap wins over a Uri. Null photos and photos with neither are skipped, so
     * the urls keep the order of the photos that produced an attachment. All attachments are
     * handed to Z52.z2zz together once their urls are read. Returns null when content or its photo
     * list is null, and an empty list when no photo produced an attachment.
     */
    @JvmStatic
    fun getPhotoUrls(content: PhotoContent?, callId: UUID): ArrayList<String?>? {
        if (content != null) {
            val photos = content.photos
            if (photos != null) {
                val attachments = ArrayList<com.facebook.internal.zz55z>()
                for (photo in photos) {
                    val bitmap: Bitmap?
                    val uri: Uri?
                    if (photo != null) {
                        bitmap = photo.bitmap
                        uri = photo.imageUri
                    } else {
                        uri = null
                        bitmap = null
                    }
                    val attachment: com.facebook.internal.zz55z? = if (bitmap != null) {
                        com.facebook.internal.Z52.z2Z5z(callId, bitmap)
                    } else if (uri != null) {
                        com.facebook.internal.Z52.z2z5Z(callId, uri)
                    } else {
                        null
                    }
                    if (attachment != null) {
                        attachments.add(attachment)
                    }
                }
                val urls = ArrayList<String?>(attachments.size)
                for (attachment in attachments) {
                    urls.add(attachment.zZ5Z2)
                }
                com.facebook.internal.Z52.z2zz(attachments)
                return urls
            }
        }
        return null
    }

    @JvmStatic
    fun getSavedLocale(): Locale? {
        // A missing key yields the empty default, which is rejected like the follow-system marker,
        // so both mean "no saved locale" and return null.
        val saved = PrefsProvider.getStore().prefs.getString("KEY_LOCALE", "")
        if (!TextUtils.isEmpty(saved) && "VALUE_FOLLOW_SYSTEM" != saved) {
            return parseLocale(saved!!)
        }
        return null
    }

    /**
     * Finds the manifest entry by exact name and throws IllegalStateException when it is absent.
     * When the declared maxSdkVersion is below requiredSdk it throws IllegalArgumentException. The
     * message asks for a higher minimum, or, when requiredSdk is Int.MAX_VALUE, for removing the
     * attribute. Example: maxSdkVersion 28 with requiredSdk 30 throws; with requiredSdk 28 it
     * passes.
     */
    @JvmStatic
    fun checkPermissionMaxSdk(requiredSdk: Int, permission: String, entries: List<PermissionEntry>) {
        val entry = findPermission(permission, entries)
            ?: throw IllegalStateException(
                StringConcat.concat(
                    "Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"",
                    permission, ""
                )
            )
        val maxSdk = entry.maxSdkVersion
        if (maxSdk < requiredSdk) {
            throw IllegalArgumentException(
                StringBuilders.startWith(
                    maxSdk,
                    "The AndroidManifest.xml file <uses-permission android:name=\"", permission, "\" android:maxSdkVersion=\"",
                    "\" /> does not meet the requirements, "
                )
                    .append(
                        if (requiredSdk != Int.MAX_VALUE) IntStrings.withPrefix(requiredSdk, "the minimum requirement for maxSdkVersion is ")
                        else StringConcat.concatInt(maxSdk, "please delete the android:maxSdkVersion=\"", "\" attribute")
                    ).toString()
            )
        }
    }

    @JvmStatic
    fun removeLifecycleListener(owner: LifecycleOwner?, listener: LifecycleListener?) {
        // Does nothing when either argument is null or when the owner has no registered set.
        if (owner != null && listener != null) {
            val listeners = LifecycleListenerRegistry.listeners
            synchronized(listeners) {
                val set = listeners[owner]
                set?.remove(listener)
            }
            return
        }
    }

    /** [removeLifecycleListener] for the ad controller of a full-screen ad that ended (AppUtils2.dispatchAdEvent). */
    @JvmStatic
    fun unregisterLifecycleListener(owner: LifecycleOwner?, controller: Any?) {
        if (owner != null && controller != null) {
            val listeners = LifecycleListenerRegistry.listeners
            synchronized(listeners) {
                // Matches by identity (===), not equals, so only that exact controller object is
                // removed.
                listeners[owner]?.removeAll { it === controller }
            }
        }
    }

    /**
     * Writes the locale into the app's resource configuration, then compares it with the locale
     * held before the call. When language and country match, it reports true at once. On a
     * mismatch with attempt below 20, a LocaleBundleTask for this attempt is posted 16 ms later;
     * at attempt 20 or more it reports false. Example: attempt 0 with a mismatch posts a task and
     * returns without calling back.
     */
    @JvmStatic
    fun applyLocale(locale: Locale, attempt: Int, callback: ActivityRecreator) {
        val resources = AppContextHolder.getContext().resources
        val configuration = resources.configuration
        val previous = configuration.locales.get(0)
        configuration.setLocale(locale)
        AppContextHolder.getContext().resources.updateConfiguration(configuration, resources.displayMetrics)
        if (PrefsProvider.sameText(locale.language, previous.language) && PrefsProvider.sameText(locale.country, previous.country)) {
            callback.onForegroundChanged(true)
            return
        }
        // Retry on the next frame until the configuration reflects the new locale
        if (attempt < 20) {
            val retryTask = LocaleBundleTask(locale, attempt, callback)
            MainHandler.HANDLER.postDelayed(retryTask, 16L)
            return
        }
        callback.onForegroundChanged(false)
    }

    @JvmStatic
    fun readTrackInfo(timestamp: Long, name: String): String? {
        return try {
            // Files are bucketed by day. The timestamp, with its remainder modulo 86400000 ms
            // removed, is divided by 86400000, so 100000000 maps to folder 1 and 172800000 maps to
            // folder 2.
            com.facebook.appevents.z2zZ.z2Zz5(
                File(
                    StorageDirs.rootDir(ApmEnvironment.context),
                    "apmps/TrackInfo/" + (timestamp - timestamp % 86400000L) / 86400000L + "/" + name
                )
            )
        } catch (e: Throwable) {
            // On any failure the exception's message, which may be null, is returned in place of
            // the file's content.
            e.message
        }
    }

    /**
     * Prints to the console through ConsoleLogger, printing once more when verbose is set and a
     * throwable is present, and then forwards to logInternal with appendTag false and no detail
     * error or JSON. Any throw is swallowed, so reporting never disturbs the caller.
     */
    @JvmStatic
    fun reportError(
        tag: String,
        message: String?,
        throwable: Throwable?,
        verbose: Boolean,
        writeFile: Boolean,
        printConsole: Boolean
    ) {
        try {
            if (verbose) {
                ConsoleLogger.print(tag, tag, null, printConsole)
                if (throwable != null) {
                    StringFog.decrypt("", "")
                    ConsoleLogger.print(tag, tag, null, printConsole)
                }
            } else {
                ConsoleLogger.print(tag, tag, null, printConsole)
            }
            logInternal(
                tag, message, StringFog.decrypt("", "") + tag, throwable, null, null, false, writeFile, printConsole
            )
        } catch (t: Throwable) {
        }
    }

    /**
     * Does nothing for a null or empty message. Otherwise the tracked text is the message followed
     * by a decrypted suffix and the tag, and it goes to the sink with the detail, no JSON and no
     * file write. A null loggerRef or a cleared sink drops the entry silently.
     */
    @JvmStatic
    fun logMessage(tag: String, group: String?, message: String?, detail: String?) {
        try {
            if (!TextUtils.isEmpty(message)) {
                val track: String = message + StringFog.decrypt("", "") + tag
                StringFog.decrypt("", "")
                StringFog.decrypt("", "")
                ConsoleLogger.print(tag, tag, null, false)
                if (detail != null) {
                    "\n" + detail
                }
                ConsoleLogger.print(tag, tag, null, false)
                val sink = loggerRef!!.get()
                sink?.log(tag, group, track, detail, null, false)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The detail sent to the sink is detailError's text when one is given. Otherwise it is the
     * throwable's toString when that is a DetailedError, and else its full stack trace. With
     * appendTag the message also gets a decrypted suffix and the tag, and is printed to the
     * console first.
     */
    @JvmStatic
    fun logInternal(
        tag: String,
        group: String?,
        message: String,
        throwable: Throwable?,
        detailError: DetailedError?,
        json: JSONObject?,
        appendTag: Boolean,
        writeFile: Boolean,
        printConsole: Boolean
    ) {
        try {
            val fullMessage: String
            if (appendTag) {
                fullMessage = message + StringFog.decrypt("", "") + tag
                StringFog.decrypt("", "")
                StringFog.decrypt("", "")
                ConsoleLogger.print(tag, tag, detailError, printConsole)
            } else {
                fullMessage = message
            }
            val logSystem = loggerRef!!.get()
            logSystem?.log(
                tag,
                group,
                fullMessage,
                detailError?.toString()
                    ?: if (throwable is DetailedError) throwable.toString() else Log.getStackTraceString(throwable),
                json,
                writeFile
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * Reports without writing a file and without console printing; any throw is swallowed.
     */
    @JvmStatic
    fun logError(tag: String, message: String?, throwable: Throwable?, verbose: Boolean) {
        try {
            reportError(tag, message, throwable, verbose, false, false)
        } catch (t: Throwable) {
        }
    }

    /**
     * Case-sensitive substring test that returns true at the first keyword found in either string,
     * and false when there are no keywords. Example: containsAny("vivo X9", "", "vivo") returns
     * true.
     */
    @JvmStatic
    fun containsAny(first: String, second: String, vararg keywords: String): Boolean {
        for (keyword in keywords) {
            if (first.contains(keyword) || second.contains(keyword)) {
                return true
            }
        }
        return false
    }

    /**
     * From the cached headers it drops 1xx Warning values, always keeps
     * Content-Length/Encoding/Type and hop-by-hop headers, and keeps other headers only when the
     * network lacks them. From the network it adds every end-to-end header except those three
     * content headers. Example: cached Cache-Control max-age=60, Content-Type text/html and
     * Warning "110 stale", merged with network Cache-Control no-cache, gives Content-Type
     * text/html and Cache-Control no-cache.
     */
    @JvmStatic
    fun combineHeaders(cachedHeaders: HeaderList, networkHeaders: HeaderList): HeaderList {
        // The list is flat, with each name followed by its trimmed value, and it becomes the
        // backing array of the new HeaderList.
        val result = ArrayList<String>(20)
        val cachedSize = cachedHeaders.size()
        for (i in 0 until cachedSize) {
            val name = cachedHeaders.name(i)
            val value = cachedHeaders.value(i)
            if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) && ("Content-Length".equals(name, ignoreCase = true)
                        || "Content-Encoding".equals(name, ignoreCase = true) || "Content-Type".equals(name, ignoreCase = true)
                        || !isEndToEndHeader(name) || networkHeaders.get(name) == null)
            ) {
                // Each name and value is checked by HeaderValidator before it is added, so a
                // malformed header from either side is caught here.
                HeaderValidator.checkName(name)
                HeaderValidator.checkValue(value, name)
                result.add(name)
                result.add(value.trim())
            }
        }
        val networkSize = networkHeaders.size()
        for (i in 0 until networkSize) {
            val name = networkHeaders.name(i)
            if (!"Content-Length".equals(name, ignoreCase = true) && !"Content-Encoding".equals(name, ignoreCase = true)
                && !"Content-Type".equals(name, ignoreCase = true) && isEndToEndHeader(name)
            ) {
                val value = networkHeaders.value(i)
                HeaderValidator.checkName(name)
                HeaderValidator.checkValue(value, name)
                result.add(name)
                result.add(value.trim())
            }
        }
        return HeaderList(result.toTypedArray())
    }

    @JvmStatic
    fun findPermission(name: String, entries: List<PermissionEntry>): PermissionEntry? {
        // Returns the first entry whose name matches; TextUtils.equals also treats two nulls as
        // equal.
        for (entry in entries) {
            if (TextUtils.equals(entry.name, name)) {
                return entry
            }
        }
        return null
    }

    @JvmStatic
    fun isAppLogEnabled(): Boolean {
        // The first successful call reaches AppLog.a and caches the class under the CommonUtils
        // class lock; later calls return true without touching AppLog. When an Exception escapes,
        // false is returned and appLogClass stays null, so the next call tries again.
        return try {
            synchronized(CommonUtils::class.java) {
                if (appLogClass == null) {
                    AppLog.a
                    appLogClass = AppLog::class.java
                }
                appLogClass != null
            }
        } catch (e: Exception) {
            false
        }
    }

    /** Logs a caught error of [tag]. */
    @JvmStatic
    fun logThrowable(tag: String?, message: String?, error: Throwable?, flag: Boolean) {
        Log.w(tag, message, error)
    }

    /** The bundle of a share dialog's content for the call [callId]. */
    @JvmStatic
    fun buildContentBundle(callId: java.util.UUID, payload: SharePayload?, isBeingSent: Boolean): Bundle = Bundle()

    /** Appends the decoded [data] under [key], then [tag], to [builder]. */
    @JvmStatic
    fun appendDecrypted(data: String, key: String, tag: String?, builder: StringBuilder): String =
        builder.append(StringFog.decrypt(data, key)).append(tag).toString()

    /** The urls of [content]'s photo attachments for the call [callId]: the photo content holds no photos, so none. */
    @JvmStatic
    fun buildImageAttachments(content: PhotoShareContent, callId: java.util.UUID): List<String>? = null
}
