package com.zaldavik.drama

import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Reads the device's state for the integrity checks: files, system properties, commands,
 * installed packages and reflective lookups. Every failure reads as "nothing found".
 */
object ShellUtils {
    /** The text of the file, or "" when it cannot be read. */
    @JvmStatic
    fun readFileText(path: String): String =
        try {
            File(path).readText()
        } catch (e: Exception) {
            ""
        }

    /** The output of the command, or "" when it cannot be run. */
    @JvmStatic
    fun execute(command: String): String =
        try {
            val process = Runtime.getRuntime().exec(command)
            val output = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            output
        } catch (e: Exception) {
            ""
        }

    /** A system property, or "" when it is not set. */
    @JvmStatic
    fun readProperty(name: String): String =
        invokeStaticString("android.os.SystemProperties", "get", name)

    /** Whether the system property holds the marker. */
    @JvmStatic
    fun matches(propertyName: String, marker: String): Boolean {
        val value = readProperty(propertyName)
        return value.isNotEmpty() && value.contains(marker, ignoreCase = true)
    }

    /** The host the system was built on. */
    @JvmStatic
    fun readStaticString(): String? = Build.HOST

    /** The first path where the named file exists, or null. */
    @JvmStatic
    fun findBinary(name: String, paths: List<String>): String? =
        paths.map { File(it, name) }.firstOrNull { it.exists() }?.path

    @JvmStatic
    fun isInstalled(packageName: String): Boolean =
        try {
            AppContextHolder.currentContext().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /** The String a static no-argument method of the class returns, or "". */
    @JvmStatic
    fun invokeStringMethod(className: String, methodName: String): String =
        try {
            Class.forName(className).getMethod(methodName).invoke(null) as? String ?: ""
        } catch (e: Exception) {
            ""
        }

    @JvmStatic
    fun hasDeclaredMethod(type: Class<*>, name: String, parameterTypes: Array<Class<*>>): Boolean =
        try {
            type.getDeclaredMethod(name, *parameterTypes)
            true
        } catch (e: NoSuchMethodException) {
            false
        }

    private fun invokeStaticString(className: String, methodName: String, argument: String): String =
        try {
            Class.forName(className).getMethod(methodName, String::class.java).invoke(null, argument) as? String ?: ""
        } catch (e: Exception) {
            ""
        }
}
