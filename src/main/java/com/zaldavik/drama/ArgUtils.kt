package com.zaldavik.drama

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat

/**
 * Helpers of the ad monitor's script functions (their arguments, read by position and type) and
 * of the permission and settings screens.
 */
abstract class ArgUtils {
    // Static helpers: the monitor's function classes (BridgeFunctionBase, MethodLookup...) extend ArgUtils.
    companion object {

    /** The image composable [ImageComposableLambda] restarts ([DramaImageContent.drawImage]). */
    @JvmStatic
    fun drawImage(
        request: ImageRequest, modifier: androidx.compose.ui.Modifier, contentScale: androidx.compose.ui.layout.ContentScale,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = DramaImageContent.drawImage(request, modifier, contentScale, composer, changed)

    /** The argument at [index] of [args], which must be null or of [type]. */
    @JvmStatic
    fun getArg(args: List<*>, index: Int, type: Class<*>): Any? {
        val value = args[index]
        val boxed = type.kotlin.javaObjectType
        if (value != null && !boxed.isInstance(value)) {
            throw IllegalArgumentException(
                "Argument $index is a ${value.javaClass.name}, not a ${type.name}"
            )
        }
        return value
    }

    @JvmStatic
    fun arg(args: List<*>, index: Int, type: Class<*>): Any? = getArg(args, index, type)

    @JvmStatic
    fun argAt(args: List<*>, index: Int, type: Class<*>): Any? = getArg(args, index, type)

    @JvmStatic
    fun castArg(args: List<*>, index: Int, type: Class<*>): Any? = getArg(args, index, type)

    @JvmStatic
    fun getArgAs(args: List<*>, index: Int, type: Class<*>): Any? = getArg(args, index, type)

    @JvmStatic
    fun getArgument(args: List<*>, index: Int, type: Class<*>): Any? = getArg(args, index, type)

    @JvmStatic
    fun getTypedArg(args: List<*>, index: Int, type: Class<*>): Any? = getArg(args, index, type)

    /** The arguments from [start] on. */
    @JvmStatic
    fun argsFrom(start: Int, args: List<*>): List<*> = args.subList(start, args.size)

    /** Whether some activity can take [intent]. */
    @JvmStatic
    fun canResolve(context: Context, intent: Intent?): Boolean =
        intent != null && context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Whether [activity] is missing or going away, so nothing should be shown on it. */
    @JvmStatic
    fun isInvalidActivity(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun packArgs(values: Array<String>): List<String> = values.toList()

    @JvmStatic
    fun toList(values: Array<String>): List<String> = values.toList()

    /** The uri of this app's package, as the settings screens take it. */
    @JvmStatic
    fun packageUri(context: Context): Uri = Uri.fromParts("package", context.packageName, null)

    /** Tells of a logging setup problem on the error stream. */
    @JvmStatic
    fun reportWarning(message: String) {
        System.err.println("SLF4J: $message")
    }

    /** The value of the system property [key] ("" when unset or unreadable). */
    @JvmStatic
    fun resolveString(key: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String? ?: ""
    } catch (e: ReflectiveOperationException) {
        ""
    }

    /** The body's one-character prefix and, when anything follows it, the entry it carries. */
    @JvmStatic
    fun parseHeader(body: String): ParsedHeader =
        ParsedHeader(body.take(1), if (body.length > 1) CacheEntry() else null)
    }
}
