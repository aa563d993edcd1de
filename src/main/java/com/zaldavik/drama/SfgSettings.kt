/*
 * Reads once, on first access, whether the system property io.ktor.internal.disable.sfg is exactly
 * "true".
 */
package com.zaldavik.drama

object SfgSettings {
    val sfgDisabled: Boolean = System.getProperty("io.ktor.internal.disable.sfg") == "true"
}
