/*
 * Shared static helpers for sharing, app and package checks, drawable rendering, frame padding,
 * automation filter config, stored models and signing-certificate fingerprints. Two helpers depend
 * on each other: buildContentBundle builds on buildShareBundle's base parameters, and mergeFilters
 * calls loadAutomationConfig, which sets automationFilePath and then automationConfig once each.
 * The package helpers read the current context from AppContextHolder on every call. The two
 * instance methods are hooks: filterItems must be implemented, and the initialize methods do
 * nothing unless a subclass overrides them.
 */
package com.zaldavik.drama

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import com.facebook.appevents.z2zZ
import com.facebook.internal.z2z22
import com.ironsource.adqualitysdk.sdk.StringFog
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

public abstract class AbstractHolderBase {
    public companion object {
        /**
         * The global [AppSettings].
         */
        @JvmField
        public var settings: AppSettings? = null

        @JvmField
        public val bufferPool: BufferPool2 = BufferPool2(4)

        /**
         * Fills the base share parameters: the link, place and ref go through z2z22.ZZz2Z, and the
         * data-failure flag is always set. The friends list is added only when peopleIds has at
         * least one entry, so a null or empty list leaves no FRIENDS key.
         */
        @JvmStatic
        public fun buildShareBundle(content: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle {
            val params = Bundle()
            val contentUri: Uri? = content.contentUrl
            if (contentUri != null) {
                z2z22.ZZz2Z(params, "com.facebook.platform.extra.LINK", contentUri.toString())
            }
            z2z22.ZZz2Z(params, "com.facebook.platform.extra.PLACE", content.placeId)
            z2z22.ZZz2Z(params, "com.facebook.platform.extra.REF", content.ref)
            params.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", shouldFailOnDataError)
            val peopleIds = content.peopleIds
            if (!(peopleIds.isNullOrEmpty())) {
                params.putStringArrayList("com.facebook.platform.extra.FRIENDS", ArrayList(peopleIds))
            }
            return params
        }

        /**
         * Appends the StringFog.decrypt result for message and key, then paramString, and returns
         * the builder's whole text. Any text already in the builder stays at the front of the
         * result.
         */
        @JvmStatic
        public fun appendDecrypted(
            message: String,
            key: String,
            paramString: String,
            stringBuilder: StringBuilder
        ): String {
            stringBuilder.append(StringFog.decrypt(message, key))
            stringBuilder.append(paramString)
            return stringBuilder.toString()
        }

        /**
         * Loads the automation test config from external storage, falling back to an empty one.
         */
        @JvmStatic
        public fun loadAutomationConfig() {
            // The path is built once from external storage and the app's package name, and later
            // calls reuse it.
            if (automationFilePath == null) {
                automationFilePath = "${Environment.getExternalStorageDirectory().absolutePath}/Android/data/${AppSession.appContext.packageName}/AutomationTestInfo.json"
            }
            // Loading runs only while no config is held; a JSON or IO failure stores an empty
            // object, so the config is non-null afterward and the file is not read again.
            if (automationConfig == null) {
                try {
                    automationConfig = JSONObject(z2zZ.Z522Z(automationFilePath))
                } catch (_: JSONException) {
                    automationConfig = JSONObject()
                } catch (_: IOException) {
                    automationConfig = JSONObject()
                }
            }
        }

        /**
         * Check if the app is debuggable.
         */
        @JvmStatic
        public fun isDebuggable(): Boolean {
            val packageName = AppContextHolder.currentContext().packageName
            // An empty package name, or one the package manager cannot find, gives false.
            if (!StringUtils3.isNullOrEmpty(packageName)) {
                try {
                    val flags = AppContextHolder.currentContext().packageManager.getApplicationInfo(packageName, 0).flags
                    return (flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                } catch(e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            return false
        }

        /**
         * Check if the app is a system package.
         */
        @JvmStatic
        public fun isSystemApp(packageName: String): Boolean {
            // Empty or unknown package names give false rather than throwing.
            if (StringUtils3.isNullOrEmpty(packageName)) {
                return false
            }
            try {
                val flags = AppContextHolder.currentContext().packageManager.getApplicationInfo(packageName, 0).flags
                return (flags and ApplicationInfo.FLAG_SYSTEM) != 0
            } catch(e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * Check if the app is installed and enabled.
         */
        @JvmStatic
        public fun isAppEnabled(paramString: String): Boolean {
            if (StringUtils3.isNullOrEmpty(paramString)) {
                return false
            }
            val packageManager: PackageManager = AppContextHolder.currentContext().packageManager
            // Not installed counts as not enabled.
            return try {
                packageManager.getApplicationInfo(paramString, 0).enabled
            } catch(e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /** The packages that installed this app, as the platform tells them (none when it tells none). */
        @JvmStatic
        public fun getInstallerNames(): List<String> {
            val context = AppContextHolder.currentContext()
            val packageManager = context.packageManager
            // On API 30 and up, the installing, initiating and originating packages are gathered,
            // nulls are dropped and duplicates are removed with first order kept; e.g. installing
            // "a", initiating "a" and originating null give ["a"]. Older versions report at most
            // the single installer.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val info = packageManager.getInstallSourceInfo(context.packageName)
                return listOfNotNull(info.installingPackageName, info.initiatingPackageName, info.originatingPackageName).distinct()
            }
            @Suppress("DEPRECATION")
            return listOfNotNull(packageManager.getInstallerPackageName(context.packageName))
        }

        @JvmStatic
        public fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: Size2,
            scale: Int,
            isRepeat: Boolean
        ): Bitmap {
            // Fast path: a BitmapDrawable whose bitmap already has the target config is returned
            // as is, either when repeating or when computeScale reports exactly 1.0. A null or
            // HARDWARE config is treated as ARGB_8888.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                val drawableConfig = if (config == null || config === Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else {
                    config
                }
                if (bitmap.config == drawableConfig) {
                    // Only return the bitmap if it doesn't need to be resized.
                    if (isRepeat) {
                        return bitmap
                    } else {
                        val bitmapWidth = bitmap.width
                        val bitmapHeight = bitmap.height
                        val width = if (size == Size2.ZERO) bitmapWidth else size.width.scaleValue(scale)
                        val height = if (size == Size2.ZERO) bitmapHeight else size.height.scaleValue(scale)
                        if (AppUtils2.computeScale(bitmapWidth, bitmapHeight, width, height, scale) == 1.0) {
                            return bitmap
                        }
                    }
                }
            }

            // Resize or convert this drawable to a bitmap.
            val drawable = drawable.mutate()

            // Compute the dimensions that this drawable should draw a bitmap with if not explicitly provided.
            val intrinsicWidth = (drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth
            // Drawables with no intrinsic size, such as color fills, report a non-positive size
            // and fall back to 512 pixels per side.
            val dstWidth = if (intrinsicWidth > 0) {
                intrinsicWidth
            } else {
                512
            }
            val intrinsicHeight = (drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight
            val dstHeight = if (intrinsicHeight > 0) {
                intrinsicHeight
            } else {
                512
            }

            // Compute the scale for the requested size.
            val width = if (size == Size2.ZERO) dstWidth else size.width.scaleValue(scale)
            val height = if (size == Size2.ZERO) dstHeight else size.height.scaleValue(scale)
            // The output size is each source dimension times dstScale, rounded; e.g. 512 by 512
            // with a dstScale of 0.5 gives 256 by 256.
            val dstScale = AppUtils2.computeScale(dstWidth, dstHeight, width, height, scale)

            // Draw the bitmap.
            val output = Bitmap.createBitmap(
                (dstWidth * dstScale).roundToInt(),
                (dstHeight * dstScale).roundToInt(),
                if (config == null || config === Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else {
                    config
                }
            )
            // The bounds are saved before drawing and restored afterward, so drawing into the
            // output bitmap does not leave the caller's drawable resized.
            val oldBounds = drawable.bounds
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            drawable.setBounds(0, 0, output.width, output.height)
            drawable.draw(Canvas(output))
            drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            return output
        }

        /**
         * Returns [length] minus [padding], first taking one byte off [length]
         * when flag 0x08 is set in [flags].
         *
         * @throws IOException If [padding] exceeds the remaining length.
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun stripFramePadding(length: Int, flags: Int, padding: Int): Int {
            // Example: length 10 with flag 0x08 and padding 4 returns 10 - 1 - 4 = 5; padding 10
            // exceeds the remaining 9 and throws.
            val padding2 = if ((flags and 0x08) != 0) 1 else 0
            if (padding > length - padding2) {
                throw IOException("PROTOCOL_ERROR padding $padding > remaining length ${length - padding2}")
            }
            return length - padding2 - padding
        }

        /**
         * Merges the automation config's "slardar_filter" entries into the "filters" of [config].
         */
        @JvmStatic
        public fun mergeFilters(config: JSONObject?) {
            // A null config, a missing or empty "slardar_filter" section, or any thrown error ends
            // the merge quietly, so callers never see an exception.
            val baseConfig = config ?: return
            try {
                loadAutomationConfig()
                val automationConfig2 = automationConfig ?: return
                val filters = automationConfig2.optJSONObject("slardar_filter")
                if (filters == null || filters.length() == 0) {
                    return
                }
                // A "filters" object is created and attached when the config has none, so
                // FilterMerger always receives a destination.
                var destinationFilters = baseConfig.optJSONObject("filters")
                if (destinationFilters == null) {
                    destinationFilters = JSONObject()
                    try {
                        baseConfig.put("filters", destinationFilters)
                    } catch (_: JSONException) {
                    }
                }
                FilterMerger.merge(destinationFilters, filters)
            } catch (_: Throwable) {
            }
        }

        /**
         * Reads the stored JSON string for [key] and parses it into a new [AdConfig7]; null when empty or on any error.
         */
        @JvmStatic
        public fun parseJsonModel(key: String): JsonObjectFactory? {
            return try {
                // A preference that is missing or is not a String fails the cast, and the catch
                // turns that into null as well.
                val value = AppRuntimeUtils.getPreference("", key) as String
                if (value.isNotEmpty()) {
                    // The model is built through its no-argument constructor via reflection, and
                    // its create method then receives the parsed JSON.
                    AdConfig7::class.java.getDeclaredConstructor().newInstance().create(JSONObject(value))
                } else {
                    null
                }
            } catch (_: Throwable) {
                null
            }
        }

        /**
         * Returns the SHA-256 fingerprints of the app's signing certificates as colon-separated hex.
         */
        @JvmStatic
        public fun getAppSigningHashes(): ArrayList<String> {
            val packageName = AppContextHolder.currentContext().packageName
            val signingInfoList = ArrayList<String>()
            if (!StringUtils3.isNullOrEmpty(packageName)) {
                // When the package is not found, sigs stays null and the result is an empty list.
                var sigs: Array<out Signature>? = null
                val pm: PackageManager = AppContextHolder.currentContext().packageManager
                try {
                    if (!StringUtils3.isNullOrEmpty(packageName)) {
                        pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)?.let {
                            val signingInfo = it.signingInfo
                            // With multiple signers the current signer set is used; otherwise the
                            // signing certificate history is used, so a rotated key contributes
                            // one entry per certificate in its lineage.
                            sigs = if (signingInfo.hasMultipleSigners()) {
                                signingInfo.apkContentsSigners
                            } else {
                                signingInfo.signingCertificateHistory
                            }
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // Every signer adds one list entry, and a digest failure adds an empty string, so
                // the list size follows the signer count.
                if (sigs?.isNotEmpty() == true) {
                    sigs?.forEach { sig ->
                        val cert: ByteArray = sig.toByteArray()
                        val sha256: ByteArray? = if (cert.isNotEmpty()) {
                            try {
                                val md = MessageDigest.getInstance("SHA256")
                                md.update(cert)
                                md.digest()
                            } catch (e: NoSuchAlgorithmException) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }

                        val hexString = if (sha256 != null && sha256.isNotEmpty()) {
                            val hexDigits = CommonUtils.hexDigits
                            // Each byte becomes two hex characters, the high nibble first.
                            val chars = CharArray(sha256.size shl 1)
                            var index = 0
                            for (b in sha256) {
                                chars[index++] = hexDigits[(b.toInt() shr 4) and 0xf]
                                chars[index++] = hexDigits[b.toInt() and 0xf]
                            }
                            String(chars)
                        } else {
                            ""
                        }
                        // A colon is inserted before every hex pair that follows another pair;
                        // e.g. "AB12CD" becomes "AB:12:CD". The pattern matches only uppercase
                        // A-F, so lowercase digits would get no separators.
                        signingInfoList.add(hexString.replace(Regex("(?<=[0-9A-F]{2})[0-9A-F]{2}"), ":$0"))
                    }
                }
            }
            return signingInfoList
        }

        @JvmField
        public var automationFilePath: String? = null

        @JvmField
        public var automationConfig: JSONObject? = null

        /**
         * Builds the legacy share parameters for link and photo content; other content yields null.
         */
        @JvmStatic
        public fun buildContentBundle(callId: UUID, content: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle? {
            // Link content gets the base parameters only. Photo content also gets a PHOTOS list,
            // where null attachments become an empty list. ParcelableSnapshot and every other type
            // give null.
            return when (content) {
                is LinkShareContent -> {
                    buildShareBundle(content, shouldFailOnDataError)
                }
                is PhotoShareContent -> {
                    val photoCall = content
                    val photoUrls = CommonUtils.buildImageAttachments(photoCall, callId)
                    val resolvedPhotoUrls = photoUrls ?: emptyList()
                    val bundle = buildShareBundle(photoCall, shouldFailOnDataError)
                    val photoUrlList = resolvedPhotoUrls?.let { ArrayList(it) }
                    bundle.putStringArrayList("com.facebook.platform.extra.PHOTOS", photoUrlList)
                    bundle
                }
                is ParcelableSnapshot -> {
                    null
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Subclasses decide how items are selected by key; a null list or key must still produce a
     * non-null list.
     */
    public abstract fun <T> filterItems(items: List<T?>?, key: String?): List<T?>

    /**
     * Default does nothing; subclasses override it to run their setup.
     */
    public open fun initialize(
        context: Context,
        config: InitConfig?,
        callback: z2zZ?,
        closingCallback: CallbackHolder?
    ) {
    }

    public open fun initializeWithKey(
        context: Context,
        key: String?,
        config: InitConfig?,
        callback: z2zZ?,
        closingCallback: CallbackHolder?
    ) {
    }
}
