/*
 * Two helpers, each guarded by the crash reporter's disabled list. One returns the app-private ML
 * directory and creates it if needed. The other trims a string and rejoins its pieces with single
 * spaces. Both return null when disabled, or when an error is thrown, which they log first.
 */
package com.zaldavik.drama

import android.text.TextUtils
import com.facebook.FacebookSdk
import java.io.File

object MlUtils {
    @JvmStatic
    fun getMlDirectory(): File? {
        if (CrashReporter.disabledClasses.contains(MlUtils::class.java)) {
            return null
        }
        return try {
            val location = File(FacebookSdk.getApplicationContext().filesDir, "facebook_ml/")
            // Null when the directory is absent and cannot be created.
            if (!location.exists() && !location.mkdirs()) {
                return null
            }
            location
        } catch (th: Throwable) {
            CrashReporter.logError(MlUtils::class.java, th)
            null
        }
    }

    fun normalizeWhitespace(str: String): String? {
        if (CrashReporter.disabledClasses.contains(this)) {
            return null
        }
        return try {
            var i: Int
            var length = str.length - 1
            var trimmingEnd = false
            i = 0
            // Trim control and space characters from both ends.
            while (i <= length) {
                val c = if (trimmingEnd) str[length] else str[i]
                // Any char at or below U+0020, control chars included, counts as whitespace. For "
                // ab \n" the loop ends with i = 2 and length = 3, keeping "ab". An empty or
                // all-blank string leaves an empty range.
                val isWhitespace = c <= ' '
                if (trimmingEnd) {
                    if (!isWhitespace) {
                        break
                    }
                    length--
                } else if (isWhitespace) {
                    i++
                } else {
                    trimmingEnd = true
                }
            }
            TextUtils.join(" ", Regex("").split(str.subSequence(i, length + 1).toString(), 0).toTypedArray())
        } catch (th: Throwable) {
            CrashReporter.logError(this, th)
            null
        }
    }
}
