/*
 * Collects small helpers that build strings with StringBuilder, pass formatted messages to the
 * logging calls of the video, texture and download-proxy libraries, and hand single elements of
 * unsigned arrays or a char sequence to a callback. Others wrap one-off Compose, view lookup, map
 * and reflection calls. The helpers share no state, but those that take a StringBuilder append to
 * the caller's instance and leave it changed.
 */
package com.zaldavik.drama

import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.ViewConfiguration
import androidx.core.view.children

import com.ss.texturerender.TextureRenderLog
import com.ss.ttvideoengine.configcenter.IEngineConfig
import com.ss.ttvideoengine.log.IVideoEventLogger
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.tencent.thumbplayer.tcmedia.core.downloadproxy.utils.TPDLProxyLog
import com.thinkup.core.common.inner.ui.thirdparty.ThirdPartyBannerTUView
import com.thinkup.core.common.no.mo

import java.util.HashMap

import kotlin.reflect.KMutableProperty1
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection

/**
 * Returns the builder rather than a String so the caller can keep appending, e.g. (5, "id=", ";")
 * holds "id=5;".
 */
fun buildLongMessage(value: Long, prefix: String, suffix: String): StringBuilder {
    val sb = StringBuilder(prefix)
    sb.append(value)
    sb.append(suffix)
    return sb
}

fun newBuilderWith(value: String): StringBuilder {
    return StringBuilder().append(value)
}

/**
 * The id comes from mo.d with the view's own context, name and type, and findViewById returns null
 * when nothing matches.
 */
fun findViewByName(from: ThirdPartyBannerTUView, name: String, type: String): View? {
    return from.findViewById<View>(
        mo.d(
            from.context,
            name,
            type
        )
    )
}

fun createUpdater(
    composer: Composer,
    viewConfig: ViewConfiguration,
    block: (Composer, Any) -> Unit,
    prev: Composer
): SkippableUpdater<Composer> {
    // set runs block with viewConfig through an Updater wrapping composer before reusing is
    // enabled, and the returned updater wraps prev, not composer.
    Updater<Composer>(composer).set(viewConfig, block)
    composer.enableReusing()
    return SkippableUpdater(prev)
}

fun buildIntMessage(value: Int, prefix: String): String {
    val sb = StringBuilder(prefix)
    sb.append(value)
    return sb.toString()
}

fun appendIntAndBuild(value: String, number: Int, builder: StringBuilder): String {
    builder.append(value)
    builder.append(number)
    return builder.toString()
}

fun appendTwoAndBuild(first: String, second: String, builder: StringBuilder): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun buildFiveMessage(prefix1: String, prefix2: String, part1: String, part2: String, part3: String): String {
    return StringBuilder(prefix1).append(prefix2).append(part1).append(part2).append(part3).toString()
}

// 1 -> PHOTO, 2 -> VIDEO; other values are not expected
fun mediaTypeName(type: Int): String {
    // Any other code, such as 0 or 3, ends in a NullPointerException rather than a default name.
    return when (type) {
        1 -> "PHOTO"
        2 -> "VIDEO"
        else -> throw NullPointerException()
    }
}

fun buildWithUri(uri: Uri?, prefix: String): String {
    val sb = StringBuilder(prefix)
    // A null uri is appended as the text null.
    sb.append(uri)
    return sb.toString()
}

/**
 * An index outside the array throws IndexOutOfBoundsException before function runs.
 */
fun getIntAt(array: UIntArray, index: Int, function: (UInt) -> Any?): Any? {
    return function(array[index])
}

fun addIntOptionFeature(config: IEngineConfig, option: Int, logger: IVideoEventLogger, key: String) {
    logger.addFeature(key, config.getIntOption(option))
}

fun combine2(first: String, second: String, third: String, fourth: String): String {
    return "$first$second$third$fourth"
}

fun putTwoEntries(value: Int, map: HashMap<String, Int>, key: String, value2: Int, key2: String) {
    // value is stored under key and value2 under key2, and if both keys are equal, value2 replaces
    // value.
    map.put(key, value)
    map.put(key2, value2)
}

fun putAndReturn(value: Int, map: HashMap<Int, Int>, key: Int, result: Int): Int {
    // The return value is result as passed, unrelated to what the map held.
    map.put(key, value)
    return result
}

fun buildFiveMessage2(prefix1: String, prefix2: String, part1: String, part2: String, part3: String): StringBuilder {
    return StringBuilder().append(prefix1).append(prefix2).append(part1).append(part2).append(part3)
}

fun buildIntMessageBuilder(value: Int, prefix: String, first: String, second: String, third: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(first).append(second).append(third)
}

fun multiplyAdd(value: Int, factor: Int, offset: Int, extra: Int): Int {
    // Int arithmetic wraps on overflow, e.g. (3, 4, 5, 6) gives 3*4+5+6 = 23.
    return value * factor + offset + extra
}

fun logProxyError(e: Throwable, builder: StringBuilder, tag: String, line: Int, name: String) {
    // The caller's builder keeps the appended exception text after the call.
    builder.append(e.toString())
    TPDLProxyLog.e(tag, line, name, builder.toString())
}

fun logTextureInfo(value: Int, level: Int, prefix: String, tag: String) {
    TextureRenderLog.i(level, tag, StringBuilder(prefix).append(value).toString())
}

fun appendIntAndLogTexture(builder: StringBuilder, value: Int, level: Int, tag: String) {
    builder.append(value)
    TextureRenderLog.i(level, tag, builder.toString())
}

fun logEngineError(first: Int, second: Int, prefix: String, separator: String, tag: String) {
    // For example, prefix "err ", 1, separator "/" and 2 log "err 1/2" under tag.
    TTVideoEngineLog.e(tag, StringBuilder(prefix).append(first).append(separator).append(second).toString())
}

fun appendErrorMessage(e: Exception, builder: StringBuilder): String {
    // A null message is appended as null.
    builder.append(e.message)
    return builder.toString()
}

fun getCharAt(sequence: CharSequence, index: Int, function: (Char) -> Any?): Any? {
    return function(sequence[index])
}

fun getByteAt(array: UByteArray, index: Int, function: (UByte) -> Any?): Any? {
    return function(array[index])
}

fun getUShortAt(array: UShortArray, index: Int, function: (UShort) -> Any?): Any? {
    return function(array[index])
}

fun concatName(type: Class<*>?, label: String): String {
    // label comes first, then the Class in its toString form, such as class java.lang.String, or
    // null when type is null.
    return StringBuilder(label).append(type).toString()
}

fun implKotlinClass(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
    return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
}

fun getULongAt(array: ULongArray, index: Int, function: (ULong) -> Any?): Any? {
    return function(array[index])
}

fun childrenIterator(group: ViewGroup): Iterator<View> {
    // children is a lazy sequence over the group, so the iterator reads each child only when it is
    // reached.
    return group.children.iterator()
}
